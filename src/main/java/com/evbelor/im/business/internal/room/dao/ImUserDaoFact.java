/*
 * Caches user records in a 1000-entry in-memory LRU map keyed by uid, placed in front of a Room
 * DAO. Reads check memory first and cache database hits. Writes skip the database when the cached
 * icon URL and nickname are unchanged. Otherwise they fill blank fields from the cached copy and
 * store the record in both places. Any exception is printed and yields null.
 */
package com.evbelor.im.business.internal.room.dao;

import android.text.TextUtils;
import android.util.LruCache;

import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.entity.UserBasicInfo;
import com.evbelor.im.business.log.LogUtils;

public class ImUserDaoFact implements IImUserDao {
    ImUserDao imUserDao ;
    RoomDatabase database ;

    public ImUserDaoFact(ImUserDao imUserDao, RoomDatabase roomDatabase) {
        this.imUserDao = imUserDao;
        database = roomDatabase;
    }
    /**
     * userBasicInfo 缓存 ,防止频繁访问sqllite
     */
    private LruCache<Long, UserBasicInfo> imUserCache = new LruCache<>(1000);

    /**
     * Capacity 1000 counts entries, because LruCache sizes each entry as 1 unless sizeOf is
     * overridden.
     */
    private LruCache<Long, UserBasicInfo> getImUserCache() {
        if (imUserCache == null) {
            imUserCache = new LruCache<>(1000);
        }
        return imUserCache;
    }

    @Override
    public UserBasicInfo getLocalImUser(long uid) {
        try {
            UserBasicInfo user = getImUserCache().get(uid);
            if(user != null) {
                return user;
            }

            // Only hits are cached, so lookups of an unknown uid query the database every time.
            user = imUserDao.getImUser(uid);

            if (user != null) {
                getImUserCache().put(uid, user);
            }
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public UserBasicInfo updateOrInsertLocalImUser(UserBasicInfo imUser) {
        try {
            // A null record, a uid of 0 or below, or a record with both icon URL and nickname
            // empty returns null and touches neither cache nor database.
            if (imUser != null && imUser.uId > 0
                    && (!TextUtils.isEmpty(imUser.userIconUrl) || !TextUtils.isEmpty(imUser.nickName))) {
                UserBasicInfo cachedImUser = getImUserCache().get(imUser.uId); //内存缓存,防止频繁查询数据库
                LogUtils.log2File("ImUserDaoFact", "updateOrInsertLocalImUser()--->cachedImUser=" + (cachedImUser == null ? "null" : cachedImUser.toString()) + ",----imUser.uId=" + imUser.uId);
                // The early return needs both incoming fields non-null and equal; any null field
                // forces a write.
                if (cachedImUser != null) {
                    //用户数据没有放生变化,直接返回
                    if (imUser.userIconUrl != null && imUser.nickName != null && imUser.userIconUrl.equals(cachedImUser.userIconUrl) && imUser.nickName.equals(cachedImUser.nickName)) {
                        return cachedImUser;
                    }
                    // Merging mutates the caller's object: cached {icon "a", nick "b"} plus
                    // incoming {icon null, nick "c"} stores {icon "a", nick "c"}.
                    if (TextUtils.isEmpty(imUser.nickName) && !TextUtils.isEmpty(cachedImUser.nickName)) {
                        imUser.nickName = cachedImUser.nickName;
                    }
                    if (TextUtils.isEmpty(imUser.userIconUrl) && !TextUtils.isEmpty(cachedImUser.userIconUrl)) {
                        imUser.userIconUrl = cachedImUser.userIconUrl;
                    }
                    imUserDao.insertImUser(imUser);
                    getImUserCache().put(imUser.uId, imUser);
                    // Returns the merged imUser that was just stored.
                    return imUser;
                }
                imUserDao.insertImUser(imUser);
                getImUserCache().put(imUser.uId, imUser);
                return imUser;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
