package status;

import java.util.HashSet;
import java.util.Set;

/**
 * The status of the card-pay reply last received (its code and message), and the requester tags
 * whose pending replies are dropped.
 */
public final class ResponseStatus {
    public static final class Status {
        public String code;
        public String message;
    }

    public static volatile Status current = new Status();

    static final Set<String> cancelledTags = new HashSet<>();

    private ResponseStatus() {
    }

    /** Replies still on their way to a requester with this tag are not delivered. */
    public static void cancelRequests(String tag) {
        synchronized (cancelledTags) {
            cancelledTags.add(tag);
        }
    }

    /** A new request from this tag takes its replies again. */
    public static void resume(String tag) {
        synchronized (cancelledTags) {
            cancelledTags.remove(tag);
        }
    }

    public static boolean isCancelled(String tag) {
        synchronized (cancelledTags) {
            return cancelledTags.contains(tag);
        }
    }
}
