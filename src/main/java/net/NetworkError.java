package net;

/**
 * A card-pay request that got no usable answer (no connection, HTTP error, unreadable body).
 */
public class NetworkError extends Exception {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
