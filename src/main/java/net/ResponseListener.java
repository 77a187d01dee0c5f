package net;

import org.json.JSONObject;

/**
 * Receives the answer of a card-pay service request: the service name, the reply and the
 * requester's tag.
 */
public interface ResponseListener {
    void onResponse(String action, JSONObject response, String tag);

    void onErrorResponse(String action, NetworkError error, String tag);
}
