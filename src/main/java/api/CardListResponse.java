package api;

/** BindQuickCrdPayBySdk: pay with a bound card and the SMS code. */
public class CardListResponse {
    public Request request = new Request();

    public static class Request {
    }
}
