package api;

/**
 * Sends the SMS code for binding a card (service "BindQuickCrdSendSms"). The request's fields travel as the params map; the reply's
 * status is ResponseStatus.current.
 */
public class QuickBindSmsApi {
    public static class Request {
        public String cvn2;
        public String crdExpDate;
        public String bnkNo;
        public String crdNo;
        public String merchantId;
        public String mercUserNo;
        public String bnkPhone;
        public String idNo;
        public String usrName;
    }

    public Request request = new Request();
}
