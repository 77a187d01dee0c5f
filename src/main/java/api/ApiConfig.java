package api;

/**
 * The pay SDK's addresses beyond the card-pay services of config.ApiConfig (whose host it shares):
 * the wallet-token order (BASE_URL) and the SDK version sent in the common parameters.
 */
public final class ApiConfig {
    public static final String baseUrl = config.ApiConfig.baseUrl;
    public static final String BASE_URL = baseUrl + "aliQrPay" + config.ApiConfig.suffix;
    public static final String sdkVersion = "2.0.0";

    private ApiConfig() {
    }
}
