/*
 * Carries the bound-card query: Request holds the merchant and merchant-user ids, and
 * Response.parse turns the reply JSON into BankCard entries inside a fresh Data.
 */
package api;

import com.velrorio.pay.model.BankCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's bound cards (service "QryBindCrdInfo"); parse reads the reply's "cards" array.
 */
public class QueryBindCardRequest {
    public static class Request {
        public String merchantId;
        public String mercUserNo;
    }

    public static class Data {
        public List<BankCard> cards = new ArrayList<>();
    }

    public static class Response {
        public Data data = new Data();

        public void parse(JSONObject reply) throws JSONException {
            // Replacing data first means a repeated parse replaces earlier cards instead of
            // appending to them.
            data = new Data();
            JSONArray cards = reply.optJSONArray("cards");
            // A missing or non-array "cards" gives null from optJSONArray, and the null check then
            // leaves the list empty.
            for (int i = 0; cards != null && i < cards.length(); i++) {
                // A non-object entry throws JSONException, leaving only the cards parsed so far in
                // data.
                JSONObject item = cards.getJSONObject(i);
                BankCard card = new BankCard();
                card.bankName = item.optString("bnkName");
                card.cardNoLast = item.optString("crdNoLast");
                card.lastNo = card.cardNoLast;
                card.cardType = item.optString("crdTyp");
                card.bankPhone = item.optString("bnkPhone");
                card.dailyLimit = item.optString("dailyLimit");
                card.logoPath = item.optString("logoPath");
                data.cards.add(card);
            }
        }
    }

    public Request request = new Request();
    public Response response = new Response();
}
