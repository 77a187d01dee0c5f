/*
 * Declares the Room data-access interface for the msgImList table of MessageSend rows. Room
 * generates the implementation, which turns each annotated SQL query into a typed lookup and also
 * provides insert, update and delete. Most reads are scoped by personId and chatId and split rows
 * on status, with statuses 1 and 3 on one side and every other status on the other. The paging
 * queries skip rows whose `delete` column is non-zero and keep type 5 rows only when their msgType
 * is in a list the caller passes. Results are ordered by msgId or by the local _id key.
 */
package com.evbelor.im.business.internal.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.List;

@Dao
public interface MessageSendDao {

    /**
     * Takes the first row at or above msgId for this person, so an exact match wins and otherwise
     * the next higher msgId is returned; Room returns null when nothing matches.
     */
    @Query("select * from msgImList where msgId>=:msgId and personId = :personId ORDER BY msgId limit 0,1")
    MessageSend getMessageSendByMsgId(long msgId, long personId);

    /**
     * Mirror of the lookup above: descending order with one row kept yields the nearest msgId
     * strictly below the given one.
     */
    @Query("select * from msgImList where msgId<:msgId and personId = :personId ORDER BY msgId desc limit 0,1")
    MessageSend getMessageSendByLargeMsgId(long msgId, long personId);

    /**
     * One uuid can match several rows for a person, hence the list result.
     */
    @Query("select * from msgImList where uuid==:uuid and personId = :personId ")
    List<MessageSend> getMessageSendByUUId(String uuid,long personId);

    /**
     * Unlike the status query further down, this one spans every person.
     */
    @Query("select * from msgImList where status==:status ")
    List<MessageSend> getMessageSendByStatus(int status);

    @Query("SELECT * FROM msgImList WHERE _id = :id ")
    MessageSend getMessageImsById(long id);

    @Query("SELECT * FROM msgImList WHERE msgId IN  (:msgId) ")
    List<MessageSend> getMessageIms(List<Long> msgId);

    @Query("SELECT * FROM msgImList WHERE msgId IN  (:msgId) and personId = personId")
    List<MessageSend> getMessageIms(long ... msgId);

    @Query("SELECT * FROM msgImList WHERE uuid = :uuid ")
    MessageSend getMessageImsByUuid(String uuid);

    @Query("SELECT * FROM msgImList WHERE status = :status and personId = :personId")
    List<MessageSend> getMessageImsByStatus(long status, long personId);

    /**
     * Only status 3 counts here; with a primitive long result and no matching row, Room returns 0.
     */
    @Query("SELECT msgId FROM msgImList WHERE status == 3 and personId = :personId ORDER BY msgId DESC LIMIT 1")
    long getMaxMessageImIdFromDB(long personId);

    /**
     * Covers all persons and both statuses 1 and 3.
     */
    @Query("SELECT msgId FROM msgImList WHERE status in  (1,3) ORDER BY msgId DESC LIMIT 1")
    long getMaxMessageImIdFromDB();

    /**
     * 查询最近一条发送成功的消息
     */
    @Query("select * from msgImList where personId = :personId and status in(1,3) ORDER BY msgId desc limit 0,1")
    MessageSend getLastMessageSuccess(long personId);

    /**
     * Same as the query above, narrowed to one chat.
     */
    @Query("select * from msgImList where chatId = :chatId and personId = :personId and status in(1,3) ORDER BY msgId desc limit 0,1")
    MessageSend getLastMessageSuccess(long chatId, long personId);

    /**
     * BETWEEN is inclusive, so rows with _id equal to startid or endid are included; only rows
     * whose previousMsgId is 0 qualify, newest local id first.
     */
    @Query("select * from msgImList where  chatId = :chatId and personId = :personId and previousMsgId == 0 and _id between :startid and :endid and status not in(1,3) ORDER BY _id desc")
    List<MessageSend> getMessageImFailByImIds(long chatId, long personId, long startid, long endid);

    /**
     * Same range and status filter as above, without the previousMsgId condition.
     */
    @Query("select * from msgImList where  chatId = :chatId and personId = :personId and _id between :startid and :endid and status not in(1,3) ORDER BY _id desc")
    List<MessageSend> getMessageImFailByImIdsCom(long chatId, long personId, long startid, long endid);

    /**
     * Only rows with _id strictly below the given id, newest first.
     */
    @Query("select * from msgImList where chatId = :chatId and personId = :personId and status not in(1,3) and _id < :id ORDER BY _id desc")
    List<MessageSend> getInitialMessageFail(long chatId, long personId, long id);

    /**
     * Ascending _id, so the oldest row comes first.
     */
    @Query("select * from msgImList where  chatId = :chatId and personId = :personId and status not in(1,3) ORDER BY _id ASC")
    List<MessageSend> getLastMessageFail(long chatId, long personId);

    /**
     * Keeps only rows whose fromId equals chatId, and accepts status 0 as well as 1 and 3.
     */
    @Query("select * from msgImList where chatId == :chatId  AND fromId == :chatId AND status IN (0, 1, 3) ORDER BY msgId DESC LIMIT 1")
    MessageSend getMaxReceivedMessageImIdFromDB(long chatId);

    /**
     * Latest row by local _id in the chat, ignoring status and person.
     */
    @Query("select * from msgImList where chatId == :chatId order by _id desc limit 0,1 ")
    MessageSend getLastestMessageImById(long chatId);

    /**
     * Type 5 rows are allowed only when their msgType is listed in types; all other types always
     * pass.
     */
    @Query("select * from msgImList where chatId == :chatId and (type <> 5 or (msgType IN (:types))) order by _id desc limit 0,1 ")
    MessageSend getLastestMessageImById(long chatId, int types[]);

    @Query("select * from msgImList where chatId == :chatId and personId = :personId and (type <> 5 or (msgType IN (:types))) order by _id desc limit 0,1 ")
    MessageSend getLastestMessageImById(long chatId, int types[], long personId);

    /**
     * 按_id范围查询消息，minId或maxId为0时该端不限制
     */
    @Query("SELECT * FROM msgImList WHERE chatId = :chatId AND (case when :minId = 0 AND :maxId =0 then 1 = 1 when :maxId = 0 then _id >= :minId when :minId = 0 then _id <= :maxId  else _id >= :minId AND _id <= :maxId  end)AND (status not in (1,3) OR (msgId >= 10000 AND msgId <= 1000000)) and `delete` == 0 ORDER BY _id ASC")
    List<MessageSend> getAdditionalMessageImList(long chatId, long minId, long maxId);

    /**
     * 查询最后一条消息
     * @param doctorId
     * @param personId
     * @return
     */
    @Query("select * from msgImList where fromId = :doctorId and personId =:personId and msgType in (1, 2, 3, 10000, 10001) order by _id desc limit 1")
    List<MessageSend> getLastLocalMessagesByChatId(long doctorId, long personId);

    /**
     * With IGNORE, a row whose key conflicts is skipped and its slot in the returned id list holds
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insert(MessageSend... user);

    /**
     * Rows are matched by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(MessageSend... users);

    /**
     * Returns how many rows were removed.
     */
    @Delete
    int delete(MessageSend user);

    @Delete
    int delete(MessageSend... users);

    @Delete
    int delete(List<MessageSend> users);

    /**
     * Narrows the chat to the given msgIds, keeping non-deleted rows in ascending _id order.
     */
    @Query("SELECT * FROM msgImList WHERE chatId == :chatId and personId = :personId and `delete` == 0 AND msgId IN (:msgIdList)  AND ((type <> 5) OR (msgType IN (:types))) ORDER BY _id ASC")
    List<MessageSend> getOffLineMessageIms(long chatId, int types[], List<Long> msgIdList, long personId);

    /**
     * When maxReadMsgId is 0 or negative the CASE reduces to 1=1 and every status 1 or 3 row
     * counts; with 50, only msgIds from 51 up are returned. There is no ORDER BY.
     */
    @Query(
            "SELECT * FROM msgImList WHERE  status in (1,3)  and chatId == :chartId and personId = :personId  and `delete` == 0 AND ( case when :maxReadMsgId<= 0 then 1=1 else msgId > :maxReadMsgId end ) and ((type <> 5) or (msgType IN (:types ))) ")
    List<MessageSend> getPrivateDoctorUnreadMessage(long chartId, long personId, long maxReadMsgId ,int types[]);

    /**
     * Forward page: the first size rows above minMsgId in ascending msgId; a minMsgId of 0 or less
     * starts from the lowest id.
     */
    @Query(
            "SELECT * FROM msgImList WHERE status in (1,3) and chatId == :chatId and `delete` == 0 and personId = :personId  AND ( case when :minMsgId<= 0 then 1=1 else msgId > :minMsgId end ) and ((type <> 5) or  (msgType IN (:types ))) ORDER BY msgId LIMIT :size"
    )
    List<MessageSend> getLocalMessagesByChatIdASC(long chatId,  long personId, Long types[], int size, long minMsgId);

    /**
     * The inner select takes the size highest msgIds below maxMsgId and the outer select flips
     * them to ascending. For msgIds 1..10, maxMsgId 8 and size 3, the result is 5,6,7. Only type 1
     * adds the status 1/3 filter.
     */
    @Query(
            "select * from ( SELECT * FROM msgImList WHERE  (case when :type == 1 then status in (1,3) else 1=1 end ) and personId = :personId and chatId == :chatId and `delete` == 0 AND ( case when :maxMsgId<= 0 then 1=1 else msgId < :maxMsgId end ) and ((type <> 5) or  (msgType IN (:types ))) ORDER BY msgId DESC LIMIT :size) order by msgId")
    List<MessageSend> getLocalMessagesByChatId(long chatId, long personId, int types[], int type, int size, long maxMsgId);

    /**
     * As above, but types 1 and 10000 both apply the status filter, and type 5 rows are always
     * dropped.
     */
    @Query(
            "select * from ( SELECT * FROM msgImList WHERE  (case when :type == 1 or :type == 10000 then status in (1,3) else 1=1 end ) and personId = :personId and chatId == :chatId and `delete` == 0 AND ( case when :maxMsgId<= 0 then 1=1 else msgId < :maxMsgId end ) and (type <> 5)ORDER BY msgId DESC LIMIT :size) order by msgId")
    List<MessageSend> getLocalMessagesByChatId(long chatId, long personId, int type, int size, long maxMsgId);

    /**
     * First finds the smallest msgId among the size newest qualifying rows above 1000000 and below
     * msgId. It then returns every chat row from that bound upward, even rows that fail the inner
     * filters. If no row qualifies, min is NULL, the comparison is never true, and the list is
     * empty.
     */
    @Query("select * from msgImList where chatId = :chatId AND (case when :msgId > 0 then msgId < :msgId  else 1 = 1 end) AND msgId >= (SELECT min(msgId) as minmsgId FROM (SELECT * FROM msgImList WHERE chatId == :chatId  AND msgId >  1000000  AND (case when :msgId > 0 then msgId < :msgId  else 1 = 1 end) and `delete` == 0  AND status in(1,3) AND ((type >= 0) OR  (msgType IN (10008,10009,10010,10031,10015,10018,11001,11002,10019,10020,10021,10024,10027,10028))) ORDER BY msgId DESC LIMIT :size )) ORDER BY msgId ASC")
    List<MessageSend> getLocalMessagesByChatId(long chatId, long msgId, int size);
}
