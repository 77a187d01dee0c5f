package api;

/**
 * Sends the SMS code for a new card with its data (service "BindQuickCrdSendSms"). The request's fields travel as the params map; the reply's
 * status is ResponseStatus.current.
 */
public class BindCardSmsApi {
    public static class Request {
    }

    public Request request = new Request();
}
