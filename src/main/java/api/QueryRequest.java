package api;

import model.UserInfo;

/** GetPaySysUserNo: the pay-system user of the merchant's user. */
public class QueryRequest {
    public Request request = new Request();
    public Object response = new Response();

    public static class Request {
        public String merchantId;
        public String mercUserNo;
    }

    public static class Response {
        public final UserInfo info = new UserInfo();
    }
}
