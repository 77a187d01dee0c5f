/*
 * Contract for the medical service message store: ordered and paged reads, counts of stored and
 * unread rows, inserts, deletes, and read or click updates.
 */
package com.evbelor.im.business.internal.room.dao;

import com.evbelor.im.business.internal.room.entity.MedicalServiceMessage;

import java.util.List;

public interface IMsgMedicalServiceDao {

    public List<MedicalServiceMessage> getMsgByPushTimeASC();

    //获取最后一条记录
    public MedicalServiceMessage getLastMedicalServiceMsg();

    //获取最后一条记录
    public MedicalServiceMessage getLastMedicalServiceMsgById();

    //获取落库条数
    public long count();

    //获取未读数量
    public long getUnReadMedicalServiceMsg();

    /**
     * Both paged queries share the pageIndex, pageSize and isLimit parameters.
     */
    public List<MedicalServiceMessage> getServiceTipMsg(int pageIndex, int pageSize, boolean isLimit);

    public List<MedicalServiceMessage> getServiceTipMsgById(int pageIndex, int pageSize, boolean isLimit);

    public void insertOrReplace(MedicalServiceMessage... messageIms);

    /**
     * delete and deleteByMsgId each accept either varargs or a List.
     */
    public void delete(MedicalServiceMessage... messageIms);
    public void delete(List<MedicalServiceMessage> medicalServiceMessages);

    public void deleteByMsgId(Long... messageIdSet);

    public void deleteByMsgId(List<Long> messageIdSet);

    public void clear();

    /**
     * updateServiceTipMsgRead takes no key, while updateServiceTipMsgClick takes one messageId.
     */
    public void updateServiceTipMsgRead();

    public void updateServiceTipMsgClick(long messageId);
}
