/*
 * Room entity for table imDoctor keyed by doctorId; parse fills it from a JSON object with a bound
 * part and a doctor part, taking the ids, name and avatar from them and keeping each part's raw
 * JSON in extendBound and extendDoctor.
 */
package com.evbelor.im.business.internal.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "imDoctor")
public class ImDoctorInfo {

    @PrimaryKey
    public long doctorId;
    public long personId;
    public long groupId;
    public String extendBound;
    public String avatar;
    public String docName;
    public String extendDoctor;

    /** 解析指定数据，bound（绑定关系和圈组数据）和doctor(医生数据)
     */
    public static ImDoctorInfo parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        ImDoctorInfo doctorInfo = null;
        JSONObject bound = object.optJSONObject("bound");
        JSONObject doctor = object.optJSONObject("doctor");
        // Both parts must be present as objects, otherwise parse returns null rather than a
        // half-filled row.
        if (bound != null && doctor != null) {
            doctorInfo = new ImDoctorInfo();
            // optLong gives 0 for an absent key, so a doctor object without doctorId yields a row
            // keyed 0.
            doctorInfo.doctorId = doctor.optLong("doctorId");
            doctorInfo.personId = bound.optLong("personId");
            doctorInfo.avatar = doctor.optString("imgUrl");
            doctorInfo.docName = doctor.optString("name");
            doctorInfo.extendBound = bound.toString();
            doctorInfo.extendDoctor = doctor.toString();
        }
        return doctorInfo;
    }
}
