package provider;

/**
 * Hands out a value on request.
 */
public interface ValueProvider<T> {
    T call();
}
