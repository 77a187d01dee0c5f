/*
 * Pairs the _id of an ImMessage about to be sent with a previousMsgId value; the boxed _id may be
 * null, while _imid and previousMsgId default to 0.
 */
package com.evbelor.im.business.msg;

public class ImMessageSendFailMapping {
    public Long _id;
    long _imid;//当前即将发送的ImMessage的_id
    public long previousMsgId;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_imid() {
        return _imid;
    }

    public void set_imid(long _imid) {
        this._imid = _imid;
    }

    public long getPreviousMsgId() {
        return previousMsgId;
    }

    public void setPreviousMsgId(long previousMsgId) {
        this.previousMsgId = previousMsgId;
    }
}
