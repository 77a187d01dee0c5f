package network;

import org.json.JSONObject;

/**
 * Receives the answer of one pay-SDK request sent through RequestSender: the service name it was
 * sent for, the answer (ResponseStatus.current holds its code and message) and the sender's tag.
 */
public interface ResponseListener {
    void onResponse(String service, JSONObject response, String tag);

    void onErrorResponse(String service, NetworkError error, String tag);
}
