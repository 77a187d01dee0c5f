/*
 * Receives a tapped push notification, decodes its payload and acts on it. The intent's "payload"
 * extra is Base64-decoded, run through PayloadCodec and parsed with Gson into PushOriginalData,
 * which is shown in a TextView when the layout has one. Messages whose msgType is "01" carry a
 * second encoded block, pushExtra, which is decoded the same way into PushExtras. Its url goes to
 * PushActionOperator, and then the main screen is started. Every other type only fires the
 * listener held by ActionListenerHolder, if one is set.
 */
package com.evbelor.notification.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.igexin.base.api.GTBase
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.hospital.user.R
import com.evbelor.notification.model.PushExtras
import com.evbelor.notification.model.PushOriginalData
import codec.PayloadCodec
import app.json.JsonUtils
import notification.ActionListenerHolder
import notification.PushActionOperator

/**
 * description ： 消息点击通道
 */
class PushActivity:Activity() {
  fun handlePushIntent(intent: Intent?) {
      try {
        // onCreate passes null, so the launching intent is used. onNewIntent passes the fresh
        // intent because getIntent() keeps returning the first one.
        val intent = intent ?: getIntent()
        //取出intent里面的payload
        val extra = intent.getStringExtra("payload")
        // A missing extra, or data that fails to decode or parse, throws here. The catch below
        // only logs it, so nothing is shown or launched.
        val payload: String = PayloadCodec.decode(Base64.decode(extra, Base64.DEFAULT))
        val pushInfo = GsonUtils.fromJson(payload, PushOriginalData::class.java)

        val text = findViewById<TextView>(R.id.showPayload)
        if (null != text) {
          text.text = JsonUtils.toJson(pushInfo)
        }
        if ("01" == pushInfo.msgType) {
          val pushExtra: String =
              PayloadCodec.decode(Base64.decode(pushInfo.pushExtra, Base64.DEFAULT))
          val info = GsonUtils.fromJson(pushExtra, PushExtras::class.java)
          val pushExtraTxt = findViewById<TextView>(R.id.showPpushExtra)
          if (null != pushExtraTxt) {
            pushExtraTxt.text = JsonUtils.toJson(info)
          }
          JsonUtils.toJson(info)
          PushActionOperator.operator(GTBase.context, info.url)
          val intent1 = Intent()
          intent1.setComponent(
            ComponentName(
              "com.evbelor.hospital.user",
              "com.evbelor.medical.MainActivity"
            )
          )
          intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          startActivity(intent1)
        } else {
          val listener: ActionListenerHolder.ActionListener? = ActionListenerHolder.listener
          listener?.onAction()
        }
      } catch (e: Exception) {
        Log.e("PushActivity", "handlePushIntent failed", e)
      }
    }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    setContentView(R.layout.activity_push)
    handlePushIntent(null)
  }

  override fun onNewIntent(intent: Intent?) {
    // The analytics helper sees the new intent before the rest of the handling runs.
    PushAutoTrackHelper.onNewIntent(this, intent);
    super.onNewIntent(intent);
    handlePushIntent(intent)
  }
}
