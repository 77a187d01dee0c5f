package api;

/**
 * Sends an SMS code to the card holder's phone (service "SendSmsCode"). The request's fields travel as the params map; the reply's
 * status is ResponseStatus.current.
 */
public class SendSmsCodeRequest {
    public static class Request {
        public String mobileNo;
        public String merchantId;
        public String mercUserNo;
    }

    public Request request = new Request();
}
