/*
 * Holds a user's display name, icon URL and numeric id as public fields with matching accessors.
 */
package com.evbelor.im.business.msg;

public class ImUser {
    public String nickName;
    public String userIconUrl;
    public long uId;

    /**
     * Returns a new ImUser with the same three values; the strings are shared, but String is
     * immutable, so changing a field of the copy never affects the original.
     */
    public ImUser getCopy() {
        ImUser userinfo = new ImUser();
        userinfo.nickName = this.nickName;
        userinfo.userIconUrl = this.userIconUrl;
        userinfo.uId = this.uId;
        return userinfo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUId() {
        return this.uId;
    }

    public void setUId(long uid) {
        this.uId = uid;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    @Override
    public String toString() {
        return "udi=" + this.uId + ", " + "nickName=" + this.nickName + ", " + "userIconUrl=" + this.userIconUrl;
    }
}
