/*
 * Contract for keeping one messageId per fromId and personId pair: write it, read it back, or
 * delete it.
 */
package com.evbelor.im.business.internal.room.dao;

import com.evbelor.im.business.internal.room.entity.DoctorReadMessage;

public interface IDoctorReadMessageDao {

    public void insertOrReplace(Long fromId, Long personId, Long messageId);

    public DoctorReadMessage getDoctorReadMessage(Long fromId, Long personId);

    public void clear(long fromId, long personId);
}
