package api;

/**
 * Sends the SMS code for binding a card (service "BindQuickCrdSendSms"). The request's fields travel as the params map; the reply's
 * status is ResponseStatus.current.
 */
public class QuickBindSmsApi {
    public static class Request {
    }

    public Request request = new Request();
}
