package api;

/** SendSmsCode: an SMS code for the card pay. */
public class SendSmsCodeRequest {
    public Request request = new Request();

    public static class Request {
    }
}
