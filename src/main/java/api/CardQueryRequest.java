package api;

import model.CardInfo;

/**
 * Looks up a card number (service "QryCrdInfo"); the screen copies the reply into response.cardInfo.
 */
public class CardQueryRequest {
    public static class Request {
        public String crdNo;
    }

    public static class Response {
        public CardInfo cardInfo = new CardInfo();
    }

    public Request request = new Request();
    public Response response = new Response();
}
