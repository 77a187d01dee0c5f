package api;

import account.UserInfo;

/**
 * Logs in with phone and SMS code (service "BindUserLogin"); the screen copies the reply into
 * response.user.
 */
public class BindUserLoginRequest {
    public static class Request {
        public String mobileNo;
        public String msgCode;
        public String merchantId;
        public String mercUserNo;
    }

    public static class Response {
        public UserInfo user = new UserInfo();
    }

    public Request request = new Request();
    public Object response = new Response();
}
