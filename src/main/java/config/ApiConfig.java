package config;

import app.constants.Constants;

/**
 * Where the pay SDK's requests go. The SDK's own hosts are not in the tree: every address is on
 * the app's API host (the manifest setting API_HOST), under paths of this stand-in's choosing.
 * Card-pay services are POSTed to urlPrefix + service + urlSuffix; the wallet-token order to
 * BASE_URL; bank logos are baseUrl + imagePath + logo + imageSuffix; protocol pages
 * baseUrl + protocolPath + page.
 */
public final class ApiConfig {
    public static final String BASE_URL = Constants.BASE_URL + "paymax/aliQrPay";
    public static final String baseUrl = Constants.BASE_URL + "lklpay/";
    public static final String urlPrefix = baseUrl + "service/";
    public static final String urlSuffix = "";
    public static final String suffix = urlSuffix;
    public static final String protocolPath = "protocol/";
    public static final String imagePath = "image/";
    public static final String imageSuffix = ".png";
    public static final String sdkVersion = "2.0.0";

    private ApiConfig() {
    }
}
