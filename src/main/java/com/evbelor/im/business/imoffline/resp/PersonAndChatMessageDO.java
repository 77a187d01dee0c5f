/*
 * Serializable pairing of one person id with a list of ChatMessageListD0 records.
 */
package com.evbelor.im.business.imoffline.resp;

import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;

import java.io.Serializable;
import java.util.List;

public class PersonAndChatMessageDO implements Serializable {

    public long personId;
    public List<ChatMessageListD0> chatMessageDOs;

}
