/*
 * Bean grouping three lists of send records: failure mappings, older failed sends and sends. Each
 * setter stores the given list reference and each getter returns that same reference, so any field
 * stays null until set and changes made to a returned list show through.
 */
package com.evbelor.im.business.internal.entity;

import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;

import java.util.List;

public class MessageSort {
    List<MessageSendFailMapping> messageSendFailMappings;
    List<MessageSend> messageSendFailOlds;
    List<MessageSend> messageSends;

    public List<MessageSendFailMapping> getMessageSendFailMappings() {
        return messageSendFailMappings;
    }

    public List<MessageSend> getMessageSendFailOlds() {
        return messageSendFailOlds;
    }

    public List<MessageSend> getMessageSends() {
        return messageSends;
    }

    public void setMessageSendFailMappings(List<MessageSendFailMapping> messageSendFailMappings) {
        this.messageSendFailMappings = messageSendFailMappings;
    }

    public void setMessageSendFailOlds(List<MessageSend> messageSendFailOlds) {
        this.messageSendFailOlds = messageSendFailOlds;
    }

    public void setMessageSends(List<MessageSend> messageSends) {
        this.messageSends = messageSends;
    }
}
