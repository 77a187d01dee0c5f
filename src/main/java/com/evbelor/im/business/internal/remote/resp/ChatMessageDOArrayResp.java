/*
 * Response wrapper whose value holds a list of chat message records.
 */
package com.evbelor.im.business.internal.remote.resp;

import java.io.Serializable;
import java.util.List;

public class ChatMessageDOArrayResp implements Serializable {
    public List<ChatMessageListD0> value;
}
