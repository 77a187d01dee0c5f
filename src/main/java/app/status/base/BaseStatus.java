package app.status.base;

/**
 * A status: a code and, where given, a message.
 */
public class BaseStatus {
    public int code;
    public String msg;

    public BaseStatus(final int status) {
        this.code = status;
    }

    public BaseStatus(final String msg, final int status) {
        this.msg = msg;
        this.code = status;
    }
}
