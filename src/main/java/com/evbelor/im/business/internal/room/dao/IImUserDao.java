/*
 * Contract for saving a user locally and reading one back by uid.
 */
package com.evbelor.im.business.internal.room.dao;

import com.evbelor.im.business.internal.room.entity.UserBasicInfo;

public interface IImUserDao {
    //将用户存入本地
    UserBasicInfo updateOrInsertLocalImUser(UserBasicInfo user);

    UserBasicInfo getLocalImUser(long uid);
}
