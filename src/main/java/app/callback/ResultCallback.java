/*
 * Callback reporting either success with a decoded message, or failure.
 */
package app.callback;

public interface ResultCallback {
    void onSuccess(String decodedMessage);
    void onFailure();
}
