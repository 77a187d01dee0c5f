/*
 * A BaseStatus built from a status value, with code set to 0.
 */
package app.status;

import app.status.base.BaseStatus;

public final class DefaultStatus extends BaseStatus {

    public DefaultStatus(final int status) {
        super(status);
        code = 0;
    }
}
