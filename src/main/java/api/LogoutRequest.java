package api;

/**
 * Logs the card-pay user out of the SDK (service "UserLogOutFromSdk"). The request's fields travel as the params map; the reply's
 * status is ResponseStatus.current.
 */
public class LogoutRequest {
    public static class Request {
        public String merchantId;
        public String mercUserNo;
    }

    public Request request = new Request();
}
