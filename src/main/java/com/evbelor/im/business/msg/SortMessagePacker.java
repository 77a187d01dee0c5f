/*
 * Mutable parameter holder for a paged message query: chat id, person id, start id, page size and
 * sort. Nothing validates the values, so a size of 0 or a negative start id is passed on
 * unchanged.
 */
package com.evbelor.im.business.msg;

import com.evbelor.im.business.internal.entity.MessageSort;

public class SortMessagePacker {
    protected long personId;
    protected long chatId;
    protected long startId;
    protected MessageSort messageSort;
    protected int size;

    public long getChatId() {
        return chatId;
    }

    public MessageSort getMessageSort() {
        return messageSort;
    }

    /**
     * Reads personId; this getter and its setter use the name PatientId for the same field.
     */
    public long getPatientId() {
        return personId;
    }

    public int getSize() {
        return size;
    }

    public long getStartId() {
        return startId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setMessageSort(MessageSort messageSort) {
        this.messageSort = messageSort;
    }

    public void setPatientId(long personId) {
        this.personId = personId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartId(long startId) {
        this.startId = startId;
    }
}
