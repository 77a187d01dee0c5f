/*
 * Shows the result of a payment order and reports it back to PaymentActivity. initData queries the
 * order status once, then reacts to each response. A PAYING response starts a once-per-second
 * Timer task; each tick posts a message to StatusHandler on the main thread, which updates the
 * remaining-time label and queries again. SUCCESS shows a three-second countdown, then
 * returnPaymentResult passes the status and serialized response to PaymentActivity.resultCallback
 * and finishes both activities. CLOSE, an error or 30 elapsed polls switch the screen to a failure
 * or in-progress panel.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.audio.ViewClickListener
import app.login.OrderStatusViewModel
import app.auth.TokenHolder
import compress.ClickHandler
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.rxjava.rxlife.life
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.bean.OrderInfo
import com.evbelor.hospital.module.home.data.net.request.QueryOrderStatusReq
import com.evbelor.hospital.module.home.data.net.response.QueryOrderStatusResp
import com.evbelor.hospital.module.home.sensors.bean.PaySuccessTrack
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import databinding.ActivityBindPhoneIncludeBinding
import databinding.ModuleActivityOrderInfoBinding
import sensors.TrackReporter

class OrderInfoActivity : BaseActivity() {


    /**
     * Set to true only in the SUCCESS branch. It lets later SUCCESS responses, such as from polls
     * already queued before the timer stopped, return early instead of starting a second countdown
     * and callback.
     */
    var paymentSuccess: Boolean = false
    private var orderInfo: OrderInfo? = null


    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private var timerStarted = false
    /**
     * Incremented by countdownTask on the Timer thread after each posted tick. Read on the main
     * thread by StatusHandler for the label and by the PAYING branch for the 30-tick limit.
     */
    private var elapsedSeconds = 0

    object Launcher {
        fun start(
            context: PaymentActivity,
            mallBusinessNo: String,
            orderInfo: String?
        ) {
            // These extra keys must match what initData, StatusHandler and initView read back; a
            // missing business number makes the later !! reads throw.
            val starter = Intent(context, OrderInfoActivity::class.java)
                .putExtra("key_mall_business_no", mallBusinessNo)
                .putExtra("OrderInfo", orderInfo)

            context.startActivity(starter)
        }
    }

    var orderStatusResp: QueryOrderStatusResp? = null

    private lateinit var binding: ModuleActivityOrderInfoBinding // 视图绑定对象

    override fun initData() {
        // 上报支付页面埋点事件
        TrackReporter.track2(PaySuccessTrack(), "PaySuccess") // 支付结果页
        // 拿订单号
        val mallBusinessNo: String = intent.getStringExtra("key_mall_business_no")!!
        // When no operator number is available, buyerNo is sent as an empty string rather than
        // null.
        val req = QueryOrderStatusReq(
            mallBusinessNo = mallBusinessNo,
            buyerNo = TokenHolder.currentOperatorNo() ?: ""
        )
        // 请求订单状态信息
        viewModel.queryOrderStatus(req)

        viewModel.orderStatusData.observe(this) {
            // 缓存历史订单，用于返回接口
            orderStatusResp = it
            // Stored separately so returnPaymentResult can send the latest status even though it
            // only receives the JSON of the whole response.
            orderStatus = it.orderStatus
         //    SUCCESS（支付成功）, CLOSE（超时关闭）, WAITFORPAY（等待支付）, PAYING（支付中）
            when (it.orderStatus) {
                "SUCCESS" -> {
                    // Only the first SUCCESS response builds the countdown and result hand-off.
                    if (paymentSuccess) return@observe
                    countdownTimer.cancel()
                    binding.paymentConfirm.clPaymentConfirm.visibility = View.GONE
                    // 显示支付状态和支付信息的布局
                    binding.paymentState.clPaymentState.visibility = View.VISIBLE
                    // 设置显示支付成功消息
                    binding.paymentState.tvPayDesc.text = "恭喜，支付成功！"
                    binding.paymentState.tvConfirm.text = "确定"
                    // 设置支付状态图片路径
                    binding.paymentState.ivPayState.setBackgroundResource(R.mipmap.ic_payment_success)
                    paymentSuccess = true

                    // 设置支付成功后的弹窗倒计时
                    Flowable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { l ->
                            val f: Long = 3 - l
                            // intervalRange(0, 3, 0, 1s) emits l = 0, 1, 2, so f reads 3, 2, 1
                            // before completion one second after the last emission.
                            val s1 = "确定\n$f" + "秒后，自动跳转"
                            val builder = SpannableString(s1)
                            val bigSize = RelativeSizeSpan(1f)
                            // The first two characters (the confirm word) keep full size;
                            // everything after them, including the newline and countdown, is
                            // shrunk to 0.75.
                            builder.setSpan(bigSize, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val smallSize = RelativeSizeSpan(0.75f)
                            builder.setSpan(
                                smallSize,
                                2,
                                s1.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.paymentState.tvConfirm.text = builder
                        }
                        .doOnComplete {
                            // A what=0 message makes StatusHandler cancel the Timer;
                            // returnPaymentResult then delivers the result and closes the screens.
                            val msg=Message()
                            msg.what=0
                            msg.obj=it
                            statusHandler.sendMessage(msg)
                            returnPaymentResult()
                        }
                        .life(this)
                        .subscribe()


                }

                "CLOSE" -> {
                    // 超时关闭
                    countdownTimer.cancel()
                    binding.paymentConfirm.clPaymentConfirm.visibility = View.GONE
                    // 显示支付状态和支付信息的布局
                    binding.paymentState.clPaymentState.visibility = View.VISIBLE
                    // 设置显示支付失败消息
                    binding.paymentState.tvPayDesc.text = "支付失败，请重新尝试"
                    // 设置支付状态图片路径
                    binding.paymentState.ivPayState.setBackgroundResource(R.mipmap.ic_payment_fail)
                    paymentSuccess = false

                }

                "WAITFORPAY" -> {
                    //等待支付
                }

                "PAYING" -> {
                    // 正在支付，开启倒计时
                    binding.paymentConfirm.clPaymentConfirm.visibility = View.VISIBLE
                    binding.paymentState.clPaymentState.visibility = View.GONE
                    // 开启计时器
                    if (!timerStarted) {
                        // The first run happens immediately, then every 1000 ms. The flag matters
                        // because java.util.Timer throws IllegalStateException when the same
                        // TimerTask is scheduled twice.
                        countdownTimer.schedule(countdownTask, 0, 1000)
                        timerStarted = true
                    }
                    // Checked only when a PAYING response arrives. At 30 or more ticks, the task's
                    // overridden cancel stops polling and shows the in-progress panel; the Timer
                    // itself keeps running with no task.
                    if (elapsedSeconds >= 30) {
                        countdownTask.cancel()
                    }

                }

                else -> {

                }
            }
        }

        viewModel.pendingData.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        // Any reported error switches to the failure panel without touching the Timer or
        // paymentSuccess.
        viewModel.errorMessageData.observe(this) {
            showToast(it)
            binding.paymentConfirm.clPaymentConfirm.visibility = View.GONE
            // 显示支付状态和支付信息的布局
            binding.paymentState.clPaymentState.visibility = View.VISIBLE
            binding.paymentState.tvPayDesc.text = "支付失败，请重新尝试"
            binding.paymentState.ivPayState.setBackgroundResource(R.mipmap.ic_payment_fail)
        }

    }

    fun returnPaymentResult() {
        // Gson writes "null" here if no response has been received yet.
        val resp = Gson().toJson(orderStatusResp)
        // SUCCESS（支付成功）, CLOSE（超时关闭）, WAITFORPAY（等待支付）, PAYING（支付中）,
        PaymentActivity.resultCallback?.onResult(
            data = JSONObject().apply {
                put("orderStatus",orderStatus)
                put("orderInfo",resp)
            }
        )
        // Cleared after the call so the callback fires at most once per registration.
        PaymentActivity.resultCallback = null
        ActivityUtils.finishActivity(PaymentActivity::class.java)
        // Finishing by class closes every open instance of each activity, not just this one.
        ActivityUtils.finishActivity(OrderInfoActivity::class.java)
    }

    var orderStatus: String = ""


    override fun initView() {
        // 设置标题
        supportActionBar?.title = "订单信息"
        // 设置返回按钮
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.paymentState.tvConfirm.setOnClickListener(ClickHandler(this, 2))

        // Gson returns null for a null JSON string, in which case both labels below are set to
        // empty text.
        orderInfo = Gson().fromJson<OrderInfo>(intent.getStringExtra("OrderInfo"), OrderInfo::class.java)

        binding.paymentState.tvOrderName.text = orderInfo?.orderName ?: ""
        binding.paymentState.tvOrderAmount.text = orderInfo?.orderAmount ?: ""
    }

    override fun initPreConfig() {
        // binding is lateinit, so this must run before initView and initData, which both use it.
        binding = ModuleActivityOrderInfoBinding.inflate(layoutInflater, null, false)

        ActivityBindPhoneIncludeBinding.bind(binding.root).actionView.setOnClickListener(ViewClickListener(this, 3))
        setContentView(binding.root)
    }


    private val viewModel: OrderStatusViewModel by lazy { ViewModelProvider(this)[OrderStatusViewModel::class.java] }

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage may touch views.
     */
    @SuppressLint("HandlerLeak")
    private val statusHandler: StatusHandler = StatusHandler(this@OrderInfoActivity)

    private val countdownTimer: Timer = Timer(true)

    override fun onDestroy() {
        countdownTimer.cancel()
        // Drops queued tick messages so no status query or label update runs against a destroyed
        // activity.
        statusHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    // what == 1: 再次查询订单状态；what == 0: 停止计时器
    class StatusHandler(private val activity: OrderInfoActivity) : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // The request is rebuilt on every message, including what=0 messages that do not
            // query.
            val mallBusinessNo: String =
                activity.intent.getStringExtra("key_mall_business_no")!!
            val req = QueryOrderStatusReq(
                mallBusinessNo = mallBusinessNo,
                buyerNo = TokenHolder.currentOperatorNo() ?: ""
            )

            // Updated for both message kinds; e.g. after the first tick elapsedSeconds is usually
            // 1, showing 30s.
            activity.binding.paymentConfirm.tvTime.text =
                "${31 - activity.elapsedSeconds}" + "s"
            if (msg.what == 1) {
                activity.viewModel.queryOrderStatus(req)
            }
            if (msg.what == 0) {
                activity.countdownTimer.cancel()

            }
        }

    }

    /**
     * Runs on the Timer's daemon thread, so it posts a message instead of touching views or the
     * ViewModel directly.
     */
    private val countdownTask: TimerTask = object : TimerTask() {
        override fun run() {
            val message = Message()
            message.what = 1
            statusHandler.sendMessage(message)
            elapsedSeconds++
        }

        // Overridden so that stopping polling at the 30-tick limit also swaps the confirm panel
        // for the in-progress status panel. Timer.cancel() does not call this, so SUCCESS and
        // CLOSE skip it.
        override fun cancel(): Boolean {
            binding.paymentConfirm.clPaymentConfirm.visibility = View.GONE
            // 显示支付状态和支付信息的布局
            binding.paymentState.clPaymentState.visibility = View.VISIBLE
            // 设置显示支付进行中消息
            binding.paymentState.tvPayDesc.text = "支付进行中，请稍后再试"
            // 设置支付状态图片路径
            binding.paymentState.ivPayState.setBackgroundResource(R.mipmap.ic_payment_confirm)
            paymentSuccess = false
            return super.cancel()
        }
    }


}
