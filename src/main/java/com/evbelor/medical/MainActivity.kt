/*
 * Runs the launch screen. After a signature check, it waits for a five-second splash timer or a
 * session token event, whichever comes first, then leads the user through privacy consent and the
 * notification prompt before routing onward. checkPrivacyConsent is where the timer and the token
 * listener meet; it unhooks both, then picks either the consent dialog or the notification step.
 * The notification step and the public callbacks lead to jumpNextPage, which may refresh the
 * token, replays any push payload and deep link from the launch intent, and finishes this
 * activity. pushSettingOpened carries the wait across a trip to system settings until onResume.
 */
package com.evbelor.medical

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.auth.TokenHolder
import app.auth.TokenRefreshManager
import app.basic.cache.BasicDataStore
import codec.PayloadCodec
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.evbelor.basic.model.BasicResponse
import com.evbelor.im.business.internal.notification.NotificationTools
import com.evbelor.initialize.AppSignatureUtils
import com.evbelor.notification.model.PushExtras
import com.evbelor.notification.model.PushOriginalData
import app.dialog.CommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.log.AppLogger
import notification.ActionListenerHolder
import app.request.requestFlow
import app.router.SchemeRouter
import app.scheme.LoginNavigator
import app.session.SessionManager
import tasks.PendingAction
import app.audio.ViewClickListener
import app.login.ClickListenerDispatcher
import app.login.ProtocolClickListener
import app.ui.dialog.DelegatingClickListener
import app.ui.dialog.PrivacyDialog
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {
    /**
     * Only onResume reads this, and it clears the flag before routing, so one return to this
     * screen triggers jumpNextPage once.
     */
    var pushSettingOpened = false
    /**
     * Null before onCreate starts it and after it finishes or is cancelled; each path that stops
     * it also nulls it, so a later cancel does nothing.
     */
    private var splashTimer: CountDownTimer? = null
    /**
     * Token listener that ignores the string it receives and rechecks the session itself; the same
     * instance is kept in a field so checkPrivacyConsent and onDestroy can remove exactly this
     * one.
     */
    private val listener: (String) -> Unit = {
        checkPrivacyConsent(SessionManager.isSessionValid())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatActivity>.onCreate(savedInstanceState)
        // On a failed signature check the toast stays for three seconds before finish, and the
        // early return means no timer or token listener is set up, so the removals in onDestroy
        // have nothing to undo.
        if (!AppSignatureUtils.checkSign(this)) {
            ToastUtils.showShort("app签名证书错误，请检测后重新安装")
            CoroutineScope(Dispatchers.Main).launch {
                delay(3000L)
                finish()
            }
            return
        }
        // The push data cache is shared through LoginNavigator and created only when it is still
        // null; building it on the application context keeps it from holding this activity.
        val dataStore = LoginNavigator.pushDataCache
        if (dataStore == null) {
            LoginNavigator.pushDataCache =
                BasicDataStore(applicationContext, "_evbelor_app_cache")
        }
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)

        // 启动页倒计时
        val duration = TimeUnit.SECONDS.toMillis(5) // 5秒倒计时
        // 5000 ms in 1000 ms steps; onTick does nothing, so the timer only acts as a timeout that
        // fires onFinish once.
        splashTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                checkPrivacyConsent(SessionManager.isSessionValid())

                this@MainActivity.splashTimer = null
            }
        }
        splashTimer?.start()


        // Registered after the timer starts: a token event before the five seconds end moves on
        // early, and whichever of the two fires first stops the other in checkPrivacyConsent.
        SessionManager.addTokenListener(listener)
    }

    /**
     * Entry point for both the timer and the token listener; it first unhooks both so the other
     * source does not start the consent flow a second time.
     */
    private fun checkPrivacyConsent(isLoggedIn: Boolean) {
        synchronized(SessionManager) {
            // Removed while holding the SessionManager monitor, so it does not interleave with
            // other code that locks the same object around tokenListeners.
            SessionManager.tokenListeners.remove(listener)
        }
        splashTimer?.cancel()
        splashTimer = null

        // The preference file and the key are both named key_user_privacy, and a missing value
        // reads as false; the dialog shows only when consent is not stored and the user is not
        // logged in, so a logged-in user goes straight to the notification step.
        if (!SPUtils.getInstance("key_user_privacy")
                .getBoolean("key_user_privacy") && !isLoggedIn
        ) {
            val privacyDialog = PrivacyDialog(this)

            val agreeListener = ViewClickListener(this, 8)
            val agreeButton = privacyDialog.agreeView
            agreeButton?.text = "同意"
            agreeButton?.visibility = View.VISIBLE
            agreeButton?.setOnClickListener(DelegatingClickListener(privacyDialog, agreeListener))

            // 不同意按钮
            val disagreeListener = View.OnClickListener {
                // Refusing finishes every activity the utility tracks, so the app cannot be used
                // without consent.
                ActivityUtils.finishAllActivities()
            }
            val disagreeButton = privacyDialog.unagreeView
            disagreeButton?.text = "不同意"
            disagreeButton?.visibility = View.VISIBLE
            disagreeButton?.setOnClickListener { view ->
                privacyDialog.dismiss()
                disagreeListener.onClick(view)
            }

            privacyDialog.show()
        } else {
            requestNotificationPermission()
        }
    }

    /**
     * Covers leaving during the splash: without these removals the timer or the token listener
     * could still call checkPrivacyConsent on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        splashTimer?.cancel()
        splashTimer = null
        synchronized(SessionManager) {
            SessionManager.tokenListeners.remove(listener)
        }
    }

    override fun onResume() {
        super<AppCompatActivity>.onResume()
        if (this.pushSettingOpened) {
            pushSettingOpened = false
            this.jumpNextPage()
        }
    }

    // 核心跳转方法
    private fun jumpNextPage() {
        // Chooses between a token refresh first (logged in) and routing at once (not logged in);
        // both branches end the same way: clearTaskAndRoute(true), dispatch of the intent's data
        // URI if there is one, then finish.
        val isLoggedIn = SessionManager.isSessionValid()

        if (isLoggedIn) {
            // Runs on the main dispatcher so routing and finish happen on the UI thread, while
            // flowOn moves only the token request to IO.
            GlobalScope.launch(Dispatchers.Main) {
                requestFlow {
                    TokenRefreshManager.requestToken(TokenHolder.currentSessionKey())
                }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // A failed refresh does not stop the start: it routes as the logged-out
                        // branch does, but without replaying the push payload.
                        LoginNavigator.clearTaskAndRoute(true)
                        val intent = this@MainActivity.intent
                        val dataString = intent.dataString
                        if (dataString != null) {
                            SchemeRouter.dispatch(
                                this@MainActivity, null, dataString
                            )
                        }
                        this@MainActivity.finish()
                    }
                    .collect { _: BasicResponse<*> ->
                        LoginNavigator.clearTaskAndRoute(true)
                        // 处理通知点击携带的推送数据
                        try {
                            val pushIntent = this@MainActivity.intent
                            if (pushIntent.hasExtra("payload")) {
                                // The payload extra is Base64 text; its decoded bytes go through
                                // PayloadCodec and are then parsed as JSON into PushOriginalData,
                                // and a null from decode throws via !! into the catch below.
                                val payload = PayloadCodec.decode(
                                    Base64.decode(pushIntent.getStringExtra("payload"), Base64.DEFAULT)
                                )!!
                                val data: PushOriginalData = GsonUtils.fromJson(payload, PushOriginalData::class.java)
                                // Only msgType "01" carries a second Base64 payload, pushExtra,
                                // which is decoded the same way into PushExtras; any other type
                                // just notifies ActionListenerHolder's listener if one is set.
                                if ("01" == data.msgType) {
                                    val pushExtra = PayloadCodec.decode(
                                        Base64.decode(data.pushExtra, Base64.DEFAULT)
                                    )!!
                                    val extras: PushExtras = GsonUtils.fromJson(pushExtra, PushExtras::class.java)
                                    // Posted to the main looper with a 2000 ms delay, so it runs
                                    // after the finish below has already been called.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        PendingAction(2, this@MainActivity, extras), 2000L
                                    )
                                } else {
                                    ActionListenerHolder.listener?.onAction()
                                }
                            }
                        } catch (e: Exception) {
                            val msg = "PushActivity -> Exception=" + e.message
                            AppLogger.log(AppLogger.LogCategory.FILE, "DemoNotification", msg, null)
                        }
                        val intent = this@MainActivity.intent
                        val dataString = intent.dataString
                        if (dataString != null) {
                            SchemeRouter.dispatch(
                                this@MainActivity, null, dataString
                            )
                        }
                        this@MainActivity.finish()
                    }
            }
        } else {
            LoginNavigator.clearTaskAndRoute(true)
            val intent = this.intent
            val dataString = intent.dataString
            if (dataString != null) {
                SchemeRouter.dispatch(this, null, dataString)
            }
            this.finish()
        }
    }

    /**
     * Back is swallowed on the launch screen; super is not called, so the activity stays until
     * routing finishes it.
     */
    override fun onBackPressed() {
    }

    /** The privacy notice was agreed to (its consent is stored): the notification step comes next. */
    fun onPrivacyAgreed() = requestNotificationPermission()

    /** Notifications were refused: the start goes on. */
    fun onNotificationDenied() = jumpNextPage()

    private fun requestNotificationPermission() {
        // When notifications are already allowed there is no dialog, and routing continues at
        // once.
        val isOpenNotificationPermission = NotificationTools.isOpenPermission(applicationContext)
        if (!isOpenNotificationPermission) {
            val notificationDialog = CommonDialog(this)
            notificationDialog.setTitle("“太医管家”想给您发送通知")
            notificationDialog.setMessage("“通知”可能包括提醒、声音和图标标记。这些可在“设置”中配置。")
            // Both buttons continue routing, so refusing does not block the app.
            // Deny: a toast, then onNotificationDenied; allow: the notification settings, and
            // onResume goes on from there.
            notificationDialog.setNegative("不允许", ClickListenerDispatcher(this, 4))
            notificationDialog.setPositive("允许", null, ProtocolClickListener(this, 6))
            notificationDialog.show()
        } else {
            jumpNextPage()
        }
    }
}
