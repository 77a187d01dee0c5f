/*
 * Callback for a payment outcome: onSuccess receives a message string, onFailure receives nothing.
 */
package pay;

public interface PayListener {
    void onSuccess(String message);

    void onFailure();
}
