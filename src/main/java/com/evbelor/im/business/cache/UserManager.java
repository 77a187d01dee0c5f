/*
 * Process-wide singleton that writes a user's basic info to the Room database only when it looks
 * new or changed. saveOrUpdate first asks isUserChange, which compares against an in-memory cache
 * keyed by user id and seeds that cache when the user is unseen. Because the cache is a
 * WeakHashMap, entries can disappear once nothing else holds the key, after which the same user
 * counts as new again and is rewritten.
 */
package com.evbelor.im.business.cache;

import android.text.TextUtils;

import com.evbelor.im.business.internal.common.Singleton;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IImUserDao;
import com.evbelor.im.business.internal.room.entity.UserBasicInfo;

import java.util.WeakHashMap;

public class UserManager {

    private static Singleton<UserManager> singleton = new Singleton<UserManager>() {
        @Override
        public UserManager create() {
            return new UserManager();
        }
    };

    public static UserManager get() {
        return singleton.get();
    }

    /**
     * Weak-keyed cache of the last info seen per user id; it is only filled on first sight, never
     * refreshed afterwards.
     */
    private WeakHashMap<Long, UserBasicInfo> mUserBasicInfoCacheMap = new WeakHashMap<>();

    private UserBasicInfo findUserBasicInfo(long uId) {

        return mUserBasicInfoCacheMap.get(uId);
    }

    /**
     * Null gives false. An uncached user is cached and reported changed. A cached user counts as
     * changed only when a non-empty nickname or icon url differs from the cached one, so an empty
     * incoming field never triggers a write.
     */
    public boolean isUserChange(UserBasicInfo sUserBasicInfo) {

        boolean isChange = false;

        if (sUserBasicInfo != null) {

            UserBasicInfo cacheUser = findUserBasicInfo(sUserBasicInfo.uId);
            if (cacheUser == null) {
                isChange = true;
                mUserBasicInfoCacheMap.put(sUserBasicInfo.uId, sUserBasicInfo);
            }else{

                if (!TextUtils.isEmpty(sUserBasicInfo.nickName)) {
                    if (!sUserBasicInfo.nickName.equals(cacheUser.nickName)) {
                        isChange = true;
                    }
                }

                if (!TextUtils.isEmpty(sUserBasicInfo.userIconUrl)) {
                    if (!sUserBasicInfo.userIconUrl.equals(cacheUser.userIconUrl)) {
                        isChange = true;
                    }
                }
            }
        }

        return isChange;
    }

    public void saveOrUpdate(UserBasicInfo userInfo) {

        if (isUserChange(userInfo)) {
            // The write is skipped if the DAO factory returns null.
            IImUserDao imuserDao = RoomDatabase.getImUserDaoFact();
            if (imuserDao != null) {
                imuserDao.updateOrInsertLocalImUser(userInfo);
            }
        }
    }
}
