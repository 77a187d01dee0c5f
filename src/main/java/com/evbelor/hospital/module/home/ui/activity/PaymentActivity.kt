/*
 * Runs the cashier screen for one order. It reads the order as JSON from the "orderStr" extra and
 * turns its amount string into a two-decimal figure. It then asks the server for the pay tools and
 * lists them, and the first tool's channel becomes payType. When the view model posts a mall order
 * pay response, payType picks the route: WeChat pay, Alipay on a background thread, a token or
 * scheme payment, or the order info screen. orderPaid decides whether back press asks before
 * leaving and whether onDestroy reports a cancel to the shared resultCallback.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Message
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings

import app.adapter.PayToolAdapter
import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import databinding.ActivityPaymentBinding
import app.dialog.CommonDialog
import app.dialog.CustomDialog
import app.divider.GridDividerDecoration
import app.json.JsonUtils
import listener.PayToolClickListener
import app.login.ActionClickListener
import listener.SimpleClickListener
import app.login.PayViewModel
import app.login.ProtocolClickListener
import app.login.QueryPayToolsObserver
import app.permission.ClickHandler
import app.router.SchemeCallback
import app.router.SchemeRouter
import app.auth.TokenHolder
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.google.gson.Gson
import com.rxjava.rxlife.life
import com.evbelor.hospital.common.utils.AppNetworkMgr
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.bean.OrderInfo
import com.evbelor.hospital.module.home.data.bean.PayToolInfo
import com.evbelor.hospital.module.home.data.bean.WXPayInfo
import com.evbelor.hospital.module.home.data.net.request.QueryPayToolReq
import com.evbelor.hospital.module.home.data.net.response.MallOrderPayResp
import com.evbelor.hospital.module.home.data.net.response.QueryPayToolsResp
import com.evbelor.hospital.module.home.sensors.bean.CashierTrack
import com.zaltedex.paymax.PaymaxCallback
import com.zaltedex.paymax.PaymaxSDK
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import okhttp3.MediaType
import okhttp3.RequestBody

import pay.PayManager
import pay.PayRunnable

import sensors.TrackReporter

import unnamed.MultiClickListener
import unnamed.ClickHandler as PaidClickHandler

import app.pay.WxPayManager

class PaymentActivity : BaseActivity() {

    companion object {
        /**
         * Shared by every instance of this screen. onDestroy calls it once with code -104 when the
         * order was not paid, then sets it to null so it is not called again.
         */
        var resultCallback: SchemeCallback? = null

        /**
         * Shows a dismiss-only alert and is used for every error message the view model posts. The
         * message may be null.
         */
        fun showAlert(activity: PaymentActivity, message: String?) {
            val dialogBuilder = AlertDialog.Builder(activity)
            val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            dialogBuilder.setTitle("提示").setMessage(message).setPositiveButton("我知道了", listener).create().show()
        }
    }

    /**
     * Assigned only in initPreConfig. Reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPaymentBinding
    var orderInfo: OrderInfo? = null
    var dialog: CustomDialog? = null
    val viewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    /**
     * Picks the branch in the mall order pay observer. The pay tools observer sets it to the first
     * tool's payChannel, or back to "MALLPAY" when the list is empty.
     */
    var payType = "MALLPAY"
    /**
     * Set to true only in the LAKALA_ALIPAY branch, before the payment is handed off, so that
     * onResume asks on return.
     */
    var payPending = false
    private var payPrompt: CustomDialog? = null
    /**
     * Both order numbers come from the order JSON and are added to the pay tools request only when
     * non-empty.
     */
    var mallBusinessNo = ""
    var superOrderNo = ""
    /**
     * The adapter is built on this list, and the pay tools observer refreshes it through the
     * adapter's data.
     */
    val payTools by lazy { java.util.ArrayList<PayToolInfo>() }
    val payToolAdapter by lazy { PayToolAdapter(payTools) }
    /**
     * All checks compare with == false, so null acts like true: no cancel dialog and no cancel
     * report. Only the MALLPAY branch sets it to true.
     */
    var orderPaid: Boolean? = false
    // The token pay's result is not used here: the resume prompt and the order status query tell.
    val aliPayCallback = PaymaxCallback { }

    override fun shouldUseLightStatusBar(): Boolean {
        return false
    }

    override fun initPreConfig() {
        // Inflated without a parent so the root can be set as the content view. missingView builds
        // an exception that names the resource of the absent ID.
        val view = layoutInflater.inflate(R.layout.module_activity_payment, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up and any absent one throws. Some lookups only check that
        // the view exists and keep nothing.
        val clAlipay = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_alipay)
            ?: throw missingView(R.id.cl_alipay)
        val clWechatPay = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_wechatPay)
            ?: throw missingView(R.id.cl_wechatPay)
        ViewBindings.findChildViewById<CardView>(view, R.id.cv_order_info)
            ?: throw missingView(R.id.cv_order_info)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_alipay)
            ?: throw missingView(R.id.iv_alipay)
        val ivAlipaySelect = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_alipaySelect)
            ?: throw missingView(R.id.iv_alipaySelect)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_wechat_pay)
            ?: throw missingView(R.id.iv_wechat_pay)
        val ivWechatPaySelect = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_wechatPaySelect)
            ?: throw missingView(R.id.iv_wechatPaySelect)
        val listPayTool = ViewBindings.findChildViewById<SwipeRecyclerView>(view, R.id.list_payTool)
            ?: throw missingView(R.id.list_payTool)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val tvAmountsPayable = ViewBindings.findChildViewById<TextView>(view, R.id.tv_amountsPayable)
            ?: throw missingView(R.id.tv_amountsPayable)
        val tvCreationTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_creation_time)
            ?: throw missingView(R.id.tv_creation_time)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_creationTime)
            ?: throw missingView(R.id.tv_creationTime)
        val tvOrderAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_order_amount)
            ?: throw missingView(R.id.tv_order_amount)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_orderAmount)
            ?: throw missingView(R.id.tv_orderAmount)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_order_info)
            ?: throw missingView(R.id.tv_order_info)
        val tvOrderName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_order_name)
            ?: throw missingView(R.id.tv_order_name)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_orderName)
            ?: throw missingView(R.id.tv_orderName)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_payment_method)
            ?: throw missingView(R.id.tv_payment_method)
        val tvToPay = ViewBindings.findChildViewById<TextView>(view, R.id.tv_toPay)
            ?: throw missingView(R.id.tv_toPay)

        // The root must be a ConstraintLayout or this cast throws. The binding takes the found
        // views in this fixed order.
        val root = view as ConstraintLayout
        binding = ActivityPaymentBinding(
            root, clAlipay, clWechatPay, ivAlipaySelect, ivWechatPaySelect, listPayTool, toolbar,
            tvAmountsPayable, tvCreationTime, tvOrderAmount, tvOrderName, tvToPay
        )
        setContentView(root)
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        // The status bar is made transparent, so the toolbar is pushed down by the status bar
        // height to stay clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "收银台"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra becomes "". Gson returns null for empty input, which is why every later
        // read of jsonOrderInfo is null-safe.
        val paramOrderInfo = intent.getStringExtra("orderStr") ?: ""
        val jsonOrderInfo = Gson().fromJson(paramOrderInfo, OrderInfo::class.java)
        // Insert a decimal point before the last two digits of the amount
        val totalFee0 = jsonOrderInfo?.orderAmount?.let { amount ->
            val builder = StringBuilder()
            // Blank or "null" amounts give "0.00", and a missing orderAmount also gives "0.00".
            // Otherwise the string is read as hundredths: "5" becomes "0.05", "45" becomes "0.45"
            // and "1234" becomes "12.34".
            if (amount.trim { it <= ' ' }.length <= 0 || amount.equals("null", ignoreCase = true)) {
                1
            } else {
                0
            }.let {
                if (it == 0) {
                    val len = amount.length
                    // A "-" anywhere in the string takes the negative path. "-5" becomes "-0.05",
                    // "-45" becomes "-0.45" and "-1234" becomes "-12.34".
                    val index = amount.indexOf("-")
                    if (index >= 0) {
                        if (len == 2) {
                            builder.append("-0.0").append(amount.substring(1))
                        } else if (len == 3) {
                            builder.append("-0.").append(amount.substring(1))
                        } else {
                            val first = amount.substring(0, len - 2)
                            val second = amount.substring(len - 2)
                            builder.append(first).append(".").append(second)
                        }
                    } else {
                        if (len == 1) {
                            builder.append("0.0").append(amount)
                        } else if (len == 2) {
                            builder.append("0.").append(amount)
                        } else {
                            val first = amount.substring(0, len - 2)
                            val second = amount.substring(len - 2)
                            builder.append(first).append(".").append(second)
                        }
                    }
                } else {
                    builder.append("0.00")
                }
                builder.toString()
            }
        } ?: "0.00"

        // Holds the formatted amount, not the raw one. The MALLPAY branch serializes this object
        // for the order info screen.
        orderInfo = OrderInfo(
            jsonOrderInfo?.orderName ?: "",
            jsonOrderInfo?.orderNo ?: "",
            jsonOrderInfo?.createTime ?: "",
            totalFee0
        )

        mallBusinessNo = jsonOrderInfo?.orderNo ?: ""
        superOrderNo = jsonOrderInfo?.superOrderNo ?: ""

        binding.tvOrderName.text = orderInfo?.orderName ?: ""
        binding.tvCreationTime.text = orderInfo?.createTime ?: ""
        binding.tvOrderAmount.text = orderInfo?.orderAmount ?: "0"
        //set back button
        val upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        // Tints the standard back arrow white to match the toolbar title. If the drawable is
        // missing, the default indicator stays.
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
            if (supportActionBar != null) {
                supportActionBar?.setHomeAsUpIndicator(upArrow)
            }
        }

        val divider: GridDividerDecoration = GridDividerDecoration(ContextCompat.getColor(this, R.color.colorLine), 1)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.listPayTool.layoutManager = linearLayoutManager
        binding.listPayTool.addItemDecoration(divider)
        binding.listPayTool.adapter = payToolAdapter

        payToolAdapter.itemListener = PayToolClickListener(this)

        binding.clAlipay.setOnClickListener(ProtocolClickListener(this, 1))
        binding.clWechatPay.setOnClickListener(ActionClickListener(this, 1))
        // 支付
        binding.tvToPay.setOnClickListener(ClickHandler(this, 4))

        //queryPayTool
        val ip = AppNetworkMgr.getIpAddress()
        // This fixed operator number is sent when there is no signed-in operator number.
        val operatorNo = TokenHolder.currentOperatorNo() ?: "59"
        // The two order numbers start as null and are filled in below only when present.
        val queryPayToolRequest = QueryPayToolReq("ANDROID", ip, operatorNo, null, null, "APP", "dafmm4")

        if (mallBusinessNo.isNotEmpty()) {
            queryPayToolRequest.mallBusinessNo = mallBusinessNo
        }

        if (superOrderNo.isNotEmpty()) {
            queryPayToolRequest.superOrderNo = superOrderNo
        }

        // The request is sent as a UTF-8 JSON body built from the request object.
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, JsonUtils.toJson(queryPayToolRequest))
        // The loading flag goes true on subscribe and false on complete or error, and an error
        // also posts its message. The observers set up in initData turn these into the loading
        // dialog and showAlert. postValue is used, so these callbacks may run on any thread.
        AuthApiHolder.authApi.queryPayTools(body)
            .doOnSubscribe {
                viewModel.loadingStateLiveData.postValue(true)
            }
            .doOnComplete {
                viewModel.loadingStateLiveData.postValue(false)
            }.doOnError {
                viewModel.loadingStateLiveData.postValue(false)
                viewModel.errorMessageLiveData.postValue(it.message)
            }.compose(IoToMainTransformer())
            .compose(HttpResponseTransformer())
            .life(viewModel)
            .subscribeWith(QueryPayToolsObserver(viewModel))
    }

    override fun initData() {
        TrackReporter.track2(CashierTrack(), "Cashier")
        val ssb = SpanUtils.with(binding.tvAmountsPayable)
        ssb.append(getString(R.string.amounts_payable))
        ssb.append(" ¥ ")
        ssb.setForegroundColor(ContextCompat.getColor(this, R.color.colorRad))
        ssb.append(orderInfo?.orderAmount ?: "0")
        // In SpanUtils each setter styles the text appended just before it, so " ¥ " and the
        // amount are both red and only the amount is enlarged. The size is 24sp in pixels using
        // the system display metrics, rounded: with scaledDensity 3.0, 72 + 0.5 truncates to 72.
        ssb.setFontSize((24 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt())
        ssb.setForegroundColor(ContextCompat.getColor(this, R.color.colorRad))
        ssb.create()

        // Replaces the list with the new tools and marks only index 0 as selected. With three
        // tools and no header, the insert runs for range (0, 3). After the clear the sizes match,
        // so the full refresh runs as well.
        viewModel.payToolsLiveData.observe(this, Observer<QueryPayToolsResp> {
            payToolAdapter.data.clear()
            val listInfos = it.payToolsResDTOS
            if (listInfos.isEmpty()){
                payType = "MALLPAY"
            }
            for (i in listInfos.indices) {
                if (i == 0){
                    listInfos[i].isSelect = true
                    payType = listInfos[i].payChannel
                }
            }
            payToolAdapter.apply {
                data.addAll(listInfos)
                notifyItemRangeInserted((if (hasHeaderLayout()) 1 else 0) + (data.size - listInfos.size), listInfos.size)
                if (data.size == listInfos.size) {
                    notifyDataSetChanged()
                }
            }
        })

        viewModel.loadingStateLiveData.observe(this, Observer<Boolean> {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })

        // Each posted error message opens its own alert.
        viewModel.errorMessageLiveData.observe(this, Observer<String?> {
            showAlert(this, it)
        })

        // Branches on payType as it stands when the response arrives, not as it was when payment
        // began.
        viewModel.mallOrderPayLiveData.observe(this, Observer<MallOrderPayResp> {
            when (payType) {
                "WXPAY" -> {
                    // Packs the WeChat signing fields into JSON for the pay manager. The manager
                    // is created on first use and reused after that, and it is given the
                    // application context.
                    val paySignModel = WXPayInfo(
                            it.wxMchId,
                            it.prepayId,
                            it.pkg,
                            it.nonceStr,
                            it.timeStamp,
                            it.paySign
                    )
                    val payInfo = JsonUtils.toJson(paySignModel)
                    if (WxPayManager.instance == null) {
                        WxPayManager.instance = WxPayManager()
                    }
                    WxPayManager.instance!!.context = applicationContext
                    WxPayManager.instance!!.pay(payInfo, PaymentResultListener(this))
                }
                "MALLPAY" -> {
                    // Does nothing if orderInfo is null. Setting orderPaid first means back press
                    // and onDestroy no longer treat the order as cancelled.
                    orderInfo?.let { all ->
                        val orderStr = JsonUtils.toJson(all)
                        orderPaid = true
                        val businessNo = mallBusinessNo
                        val intent = Intent(this@PaymentActivity, OrderInfoActivity::class.java)
                        intent.putExtra("key_mall_business_no", businessNo)
                        intent.putExtra("OrderInfo", orderStr)
                        startActivity(intent)
                    }
                }
                "ALIPAY" -> {
                    // The response's paymentUrl is passed to the pay manager as its order string.
                    // The static listener is replaced on each payment, and the payment runs on a
                    // new thread.
                    val orderStr = it.paymentUrl
                    if (PayManager.instance == null) {
                        PayManager.instance = PayManager()
                    }
                    val payManager = PayManager.instance!!
                    PayManager.listener = PaymentStatusListener(this)
                    val payRunnable = PayRunnable(payManager, orderStr)
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
                "LAKALA_ALIPAY" -> {
                    payPending = true
                    val paymentUrl: String? = it.paymentUrl
                    // A null or empty URL means the token path through the SDK. Otherwise the URL
                    // is routed as a scheme.
                    if (paymentUrl.isNullOrEmpty()) {
                        val alipayToken: String? = it.token
                        PaymaxSDK.payWithAliToken(alipayToken, this, aliPayCallback)
                    } else {
                        SchemeRouter.dispatch(this, null, paymentUrl)
                    }
                }
                else -> {}
            }
        })
    }

    override fun onBackPressed() {
        // Only an explicit false asks before leaving. Any earlier confirm dialog is dismissed and
        // replaced, so at most one is held in dialog.
        if (orderPaid == false) {
            if (dialog != null) {
                dialog!!.dismiss()
                dialog = null
            }
            val dialogBuilder: CommonDialog = CommonDialog(this)
            dialogBuilder.setMessage("确定取消支付么？")
            dialogBuilder.setPositive("继续支付", Color.parseColor("#00AD78"), SimpleClickListener(0))
            dialogBuilder.setNegative("取消支付", MultiClickListener(this, 3))
            dialog = dialogBuilder.build()
            dialog!!.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses the confirm dialog so it does not outlive the screen. If the order was not paid,
     * the cancel is reported to resultCallback, which is then cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        if (orderPaid == false) {
            val orderJson = JSONObject()
            orderJson["mallBusinessNo"] = mallBusinessNo
            orderJson["orderStatus"] = ""
            orderJson["callBackUrl"] = ""
            orderJson["payAmt"] = 0
            val message = Message()
            message.what = 1
            message.obj = orderJson
            resultCallback?.onResult(-104, "支付取消")
            resultCallback = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button takes the same path as the back key, confirm dialog included.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // While a payment is pending, every return to this screen shows a new "did you pay"
        // prompt in place of any earlier one.
        if (payPending) {
            // Dismissing the earlier prompt first keeps only one on screen after repeated returns.
            payPrompt?.dismiss()
            payPrompt = CommonDialog(this).apply {
                setMessage("是否已经完成了支付？")
                setNegative("未支付", SimpleClickListener(0))
                setPositive("已支付", null, PaidClickHandler(this@PaymentActivity, 3))
            }.build()
            payPrompt!!.show()
        }
    }
}
