package errors;

/** Names the pay SDK in the messages of its start-up failures. */
public final class SdkErrors {
    private SdkErrors() {
    }
}
