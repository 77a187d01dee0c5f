/*
 * A BaseStatus carrying both a message and a status value.
 */
package app.status;

import app.status.base.BaseStatus;

public final class MessageStatus extends BaseStatus {

    public MessageStatus(final String msg, final int status) {
        super(msg, status);
    }
}
