/*
 * Contract for the send-failure mapping store, keyed by im id or by uuid, with lookups, inserts
 * and deletes.
 */
package com.evbelor.im.business.internal.room.dao;

import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;

import java.util.List;

public interface IMessageSendFailMappingDao {

    /**
     * Several lookups and deletes come as overloads that take a single key, varargs or a List.
     */
    public List<MessageSendFailMapping> getMessageImFailMappingByImId(long... imIds);

    public MessageSendFailMapping getMessageImFailMappingByImId(long imId);

    public List<Long> insert(MessageSendFailMapping ... messageSendFailMapping);

    /**
     * Takes a from and to im id pair rather than a list of keys.
     */
    public List<MessageSendFailMapping> getMessageImFailMappingsByImIds(long fromIm, long toIm);

    public void deleteSendFailMapping(long imId);

    public List<MessageSendFailMapping> getMessageSendFailMappingByUUID(String ... uuid);

    public List<MessageSendFailMapping> getMessageSendFailMappingByUUID(List<String> uuids);

    public int deleteByUUID(String... uuid);

    public int deleteByUUID(List<String> imUUIDs);

    public int delete(List<MessageSendFailMapping> sendFailMappings);

    public void deleteSendFailMappingByUUid(String uuid);

}
