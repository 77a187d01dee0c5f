/*
 * Declares the Room queries for the msgImErrorMapping table, where each row links a msgId, an
 * _imid, a previousMsgId and a uuid. Rows are looked up by _imid, by a set of uuids or by a
 * previousMsgId range, and inserts replace a conflicting row.
 */
package com.evbelor.im.business.internal.room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;

import java.util.List;

@Dao
public interface MessageSendFailMappingDao {

    /**
     * If no row has this _imid the result is null, and if several do, only the first one the
     * cursor returns is mapped.
     */
    @Query("select * from msgImErrorMapping where _imid =:imid ")
    MessageSendFailMapping getMessageImFailMappingByImId(long imid);

    @Query("select * from msgImErrorMapping where _imid in(:imid) ")
    List<MessageSendFailMapping> getMessageImFailMappingByImId(long... imid);

    /**
     * Both bounds are inclusive and the rows come newest _id first.
     */
    @Query("select * from msgImErrorMapping where previousMsgId between :startid and :endid  order by _id desc ")
    List<MessageSendFailMapping> getMessageImFailMappingsByImIds(long startid,long endid);

    @Query(" select * from msgImErrorMapping where uuid in (:uuids) ")
    List<MessageSendFailMapping> getMessageSendFailMappingByUUID(List<String> uuids);

    @Query(" select * from msgImErrorMapping where uuid in (:uuid) ")
    List<MessageSendFailMapping> getMessageSendFailMappingByUUID(String... uuid);


    /**
     * Returns one row id per argument, in argument order.
     */
    @Insert(onConflict = REPLACE)
    List<Long> insert(MessageSendFailMapping... model);

    /**
     * Rows are matched by _id alone, and the result is the number of rows removed.
     */
    @Delete
    int delete(List<MessageSendFailMapping> model);
}
