/*
 * A BaseStatus that can be built from a status value alone or with a message; it adds nothing
 * else.
 */
package app.status;

import app.status.base.BaseStatus;

public final class StatusCode extends BaseStatus {

    public StatusCode(final int status) {
        super(status);
    }

    public StatusCode(final String msg, final int status) {
        super(msg, status);
    }
}
