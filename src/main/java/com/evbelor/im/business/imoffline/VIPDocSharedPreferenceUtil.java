/*
 * Static helpers over the private "vip_doc_im_data" preferences file, storing string values by key
 * and a single timestamp under TIME_U_P. Most methods get the context from
 * ApplicationWrapper.getAppContext(); only remove takes a context argument. Writes use commit,
 * which saves synchronously, and errors in the save methods are printed and swallowed.
 */
package com.evbelor.im.business.imoffline;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbelor.im.core.conn.ApplicationWrapper;

public class VIPDocSharedPreferenceUtil {
    private static final String FILE_NAME = "vip_doc_im_data";

    private static final String TAG = "VIPDocSharedPreferenceUtil";

    public static final String PERSON_ID = "personids";
    public static final String TIME_U_P = "time_u_p";
    public static final String PERSON_ID_LAST_MSG_ID = "personid_lastmsgid";

    /**
     * Returns null when the key has never been saved.
     */
    public static final String getKey(String key){

        SharedPreferences shared = ApplicationWrapper.getAppContext().getSharedPreferences(FILE_NAME, 0);
        String value = shared.getString(key, null);

        return value;
    }

    /**
     * Returns 0 until saveTimeForUP has stored a time.
     */
    public static final long getTimeForUP() {

        SharedPreferences shared = ApplicationWrapper.getAppContext().getSharedPreferences(FILE_NAME, 0);
        long value = shared.getLong(TIME_U_P, 0);

        return value;
    }

    /**
     * An empty key or null context returns without touching the file.
     */
    private static void remove(Context context,String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,0).edit();
            editor.remove(key);
            editor.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites any earlier value stored under the same key.
     */
    public static final void saveKey(String key, String value) {

        try{

            SharedPreferences.Editor editor = ApplicationWrapper.getAppContext()
                    .getSharedPreferences(FILE_NAME, 0).edit();
            editor.putString(key, value);
            editor.commit();
        }catch(Exception e){
            e.printStackTrace();
        } finally{

        }
    }



    /**
     * Stores the current System.currentTimeMillis() value, which getTimeForUP later returns.
     */
    public static final void saveTimeForUP() {

        try{

            SharedPreferences.Editor editor = ApplicationWrapper.getAppContext()
                    .getSharedPreferences(FILE_NAME, 0).edit();
            editor.putLong(TIME_U_P, System.currentTimeMillis());
            editor.commit();
        }catch(Exception e){
            e.printStackTrace();
        } finally{

        }
    }
}
