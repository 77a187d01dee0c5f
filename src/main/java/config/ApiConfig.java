package config;

import app.constants.Constants;

/**
 * Where the card-pay services live: service URL = baseUrl + service + suffix; protocol pages and
 * bank logos under the same host. The host is the app's API_HOST setting.
 */
public final class ApiConfig {
    public static final String baseUrl = Constants.BASE_URL + "cardpay/";
    public static final String suffix = ".do";
    public static final String protocolPath = "protocol/";
    /** The same service URL parts under the names the pay session uses. */
    public static final String urlPrefix = baseUrl;
    public static final String urlSuffix = suffix;
    /** Bank logos: baseUrl + imagePath + logoPath + imageSuffix. */
    public static final String imagePath = "logo/";
    public static final String imageSuffix = ".png";

    private ApiConfig() {
    }
}
