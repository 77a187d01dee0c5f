/*
 * Handles a notification click by parsing the intent's "data" extra as fastjson and reading its
 * "chatId". If that id is positive, it looks up the stored doctor record on the IO scheduler. On
 * the main thread it passes the record's bound and doctor JSON to the handler held by
 * NotificationMessageListener, so that handler must be registered before a click arrives.
 */
package com.evbelor.im.business.internal.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.im.business.internal.room.entity.ImDoctorInfo
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Looks up the doctor named by the "chatId" of a clicked notification and
 * hands the stored bound and doctor data to the registered jump handler.
 */
class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            val data = JSON.parseObject(it.getStringExtra("data"))
            // A null payload or one without a "chatId" key gives 0, so the positive check below
            // skips the lookup.
            val chatUserId = if (data != null && data.containsKey("chatId")) data.getLong("chatId") else 0L
            if (chatUserId > 0) {
                // Each safe call turns the whole chain into a no-op when the DAO or its query is
                // null.
                RoomDatabase.getImDoctorDao()?.getByDoctorId(chatUserId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<ImDoctorInfo> {
                        override fun onComplete() {
                        }

                        // Failures are only logged, so the click does nothing visible.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        // Builds {"bound": ..., "doctor": ...} by parsing the two JSON strings
                        // stored on the record. If no jump handler is set, the object is
                        // discarded.
                        override fun onNext(t: ImDoctorInfo) {
                            var jsonObject = JSONObject();
                            jsonObject.put("bound",JSON.parseObject(t.extendBound))
                            jsonObject.put("doctor",JSON.parseObject(t.extendDoctor))
                            NotificationMessageListener.getJumpInter()?.jump(jsonObject)
                        }
                    })
            }
        }
    }

}
