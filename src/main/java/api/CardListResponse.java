package api;

/**
 * Pays with a bound card and the SMS code (service "BindQuickCrdPayBySdk"). The request's fields travel as the params map; the reply's
 * status is ResponseStatus.current.
 */
public class CardListResponse {
    public static class Request {
        public String msgCode;
        public String merchantId;
        public String mercUserNo;
    }

    public Request request = new Request();
}
