/*
 * Response wrapper carrying a single long value.
 */
package com.evbelor.im.business.internal.remote.resp;

import java.io.Serializable;

public class LongResp implements Serializable {
    public long value;
}
