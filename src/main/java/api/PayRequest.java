package api;

/** QryMercInfo: the merchant query the card-pay flow starts with; its answer names the merchant. */
public class PayRequest {
    public Request request = new Request();
    public Object response = new Response();

    public static class Request {
        public String merchantId;
    }

    public static class Response {
        public final Data data = new Data();

        public static class Data {
            public String mercName;
        }
    }
}
