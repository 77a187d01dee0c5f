package network;

/** A pay-SDK request that got no readable answer (no connection, HTTP error, unreadable body). */
public class NetworkError extends Exception {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
