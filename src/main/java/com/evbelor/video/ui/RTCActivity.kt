/*
 * Runs a one-to-one video consultation screen: it gets permissions, previews the local camera,
 * fetches room credentials for a diagnosis, joins a TRTC room and follows the call until one side
 * leaves. callState drives the flow. initViews sets Idle, which starts the shared TRTCCloud and
 * local preview and moves on to Loading. joinRoom moves to Connecting and enters the room, and
 * RoomListener callbacks move the call to Connected or Disconnected. Doctor details and a picture
 * upload panel are shown beside the call, every exit goes through finishWithStatus, whose
 * BackStatus picks where the app navigates, and onDestroy releases the SDK instance.
 */
package com.evbelor.video.ui

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evbelor.video.R
import com.evbelor.video.model.UMPDiagnosis
import com.evbelor.video.model.UMPLogEvent
import com.evbelor.video.view.ChooseUploadPictureView
import com.evbelor.video.view.PictureAdapter
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import unnamed.MultiClickListener
import unnamed.CallDialog
import app.dialog.CommonDialog
import app.dialog.CustomDialog
import app.helper.AnimationEndListener
import app.helper.ApiRepository
import app.helper.BatchUploadProgress
import app.helper.BatchUploadResult
import app.helper.CallTimer
import helper.DisplayUtils
import app.helper.FileUploadAction
import app.json.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import listener.SimpleClickListener
import app.router.SchemeRouter
import app.rtc.ClearActivityAction
import app.rtc.uploadPicturesCoroutine
import app.rtc.waitEnterRoomCoroutine
import config.ossDomain
import config.videoCommentUrl
import upload.RoundedOutlineProvider
import upload.SpaceItemDecoration
import upload.UploadButtonEnabler
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class RTCActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Obtained as the shared instance in the Idle state and released with destroySharedInstance in
     * onDestroy. Every use is null-safe, so SDK calls made before Idle or after teardown do
     * nothing.
     */
    var trtcCloud: TRTCCloud? = null

    /**
     * Target for the remote user's stream, attached in onUserVideoAvailable.
     */
    var mainVideoView: TXCloudVideoView? = null
    /**
     * Local camera preview: full screen while waiting, shrunk to a corner window once the state is
     * Connected.
     */
    var localVideoView: TXCloudVideoView? = null
    /**
     * Holds the end-consultation confirmation so it can be closed when the state becomes Connected
     * or remote video changes, and before a new one is shown.
     */
    var promptDialog: CustomDialog? = null
    var uploadPictureDialog: ChooseUploadPictureView? = null
    var switchCameraButton: ImageButton? = null
    var linkedTimeText: TextView? = null
    /**
     * Created on the first Connected state and cancelled in finishWithStatus and onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    var remoteUserId: String? = null//远程用户id
    /**
     * Passed as the first argument of startLocalPreview in the Idle state. The switch-camera
     * button toggles it together with the button's selected flag.
     */
    var cameraOn = true

    var linkingPromptLayout: View? = null //呼叫图层
    var doctorInfoLayout: View? = null
    var uploadPicDialogLayout: LinearLayout? = null
    var labelLayout: LinearLayout? = null
    var rtcLoadingView: View? = null
    var companyLogoView: ImageView? = null
    var doctorNameText: TextView? = null
    var doctorJobText: TextView? = null
    var certificateNoText: TextView? = null
    var doctorInfoExtendButton: View? = null
    var extendStateText: TextView? = null
    var extendStateIcon: ImageView? = null
    var doctorInfoScrollView: ScrollView? = null
    /**
     * Current expanded flag of the doctor details panel. The extend button flips it through
     * setDoctorInfoExpanded.
     */
    @JvmField var doctorInfoExpanded: Boolean = false
    var expertiseText: TextView? = null //医生擅长
    var introduceText: TextView? = null //个人简介

    var diagnosisId: String? = null
    var doctorId: String? = null
    /**
     * consultId and consultType come from the room response and form the query of the comment page
     * opened on a Finished exit.
     */
    var consultId: String? = null
    var consultType: String? = null
    var consultNo: String? = null
    /**
     * Decides what the hang-up button does; setCallState applies the effects of each value.
     */
    @JvmField var callState: CallState = CallState.Idle
    var backStatus: BackStatus? = null
    /**
     * Only the coroutine from launchTimeJob is stored here, so cancelling it in finishWithStatus
     * or onDestroy stops that wait.
     */
    var joinJob: Job? = null
    /**
     * Counts the granted results within one permission callback and is reset to zero afterwards.
     */
    var permissionGrantCount = 0 //权限授予数量

    /**
     * 房间获取失败尝试次数
     */
    var roomRetryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for the whole call; the flag is cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_rtc)
        supportActionBar?.hide()
        diagnosisId = intent?.getStringExtra("diagnosisId")
        doctorId = intent?.getStringExtra("doctorId")
        // Stays true when the platform grants permissions at install time or when nothing is
        // missing, so the views start at once.
        var granted = true
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DisplayUtils.PERMISSIONS_31
        } else {
            DisplayUtils.PERMISSIONS
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.isNotEmpty()) {
            val list = permissions.filter {
                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }
            if (list.isNotEmpty()) {
                // Only the missing permissions are requested. The same request code is matched in
                // onRequestPermissionsResult, which then calls initViews on success.
                ActivityCompat.requestPermissions(this, list.toTypedArray(), 0x1000)
                granted = false
            }
        }
        if (granted) {
            initViews()
        }
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
        // Stops any pending room wait and the call timer before the SDK is released, so their
        // callbacks no longer drive this activity.
        joinJob?.cancel()
        countDownTimer?.cancel()
        countDownTimer = null
        /// 通知结束语音
        trtcCloud?.stopLocalAudio()
        /// 结束画面预览
        trtcCloud?.stopLocalPreview()
        //退出房间
        trtcCloud?.exitRoom()
        // Detaching the listener before the shared instance is released keeps later SDK callbacks
        // from reaching RoomListener.
        trtcCloud?.setListener(null)
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
    }

    /**
     * Left empty so the system back action does nothing. The screen is left only through the
     * hang-up flow or finishWithStatus.
     */
    override fun onBackPressed() {
        //备注：禁止后退
    }


    override fun onClick(v: View) {

        when (v.id) {
            R.id.trtc_btn_switch_camera -> {
                trtcCloud?.switchCamera()
                // Example: with the button unselected, cameraOn becomes true and the button
                // becomes selected; the next press sets both back to false.
                cameraOn = !switchCameraButton!!.isSelected
                switchCameraButton!!.isSelected = cameraOn
            }

            R.id.button_hangup -> {
                when (callState) {
                    // Before a room is joined, hanging up shows a dialog whose buttons are handled
                    // by CallEndDialogListener.
                    CallState.Idle, CallState.Loading -> {
                        val dialog = CallDialog(this)
                        dialog.titleText = "抱歉，医生正在忙碌中，您可继续呼叫或预约医生电话回访"
                        dialog.positiveText = "退出"
                        dialog.listener = CallEndDialogListener(dialog, this)
                        dialog.show()

                    }

                    CallState.Connecting, CallState.Connected -> {
                        // Only one confirmation dialog is kept: an open one is closed before the
                        // new one is built and stored.
                        promptDialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        CommonDialog(this).apply {
                            setMessage("是否确定结束问诊?")
                            setPositive("结束问诊", Color.parseColor("#FF5037"), MultiClickListener(this@RTCActivity, 6))
                            setNegative(
                                "暂不结束",
                                SimpleClickListener(2)
                            )
                            this@RTCActivity.promptDialog = build()
                            show()
                        }
                    }

                    // After the call has ended, the button leaves at once. It logs the event,
                    // reports the hangup with an empty number when consultNo is null, and returns
                    // to the root page.
                    CallState.Disconnected -> {
                        val fact = UMPLogEvent("用户退出房间", consultNo, "用户挂断")
                        // A JSONException while building the analytics payload is only printed, so
                        // tracking never stops the exit.
                        try {
                            SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick", JSONObject(fact.toJson()))
                                ?: SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        ApiRepository.reportHangup(consultNo ?: "")
                        finishWithStatus(BackStatus.PopToRoot)
                    }
                }
            }

            R.id.doctor_info_extend_button -> setDoctorInfoExpanded(!doctorInfoExpanded)
            // Opens the picture picker panel; the dismissCallback set in initViews hides its entry
            // button again.
            R.id.uploadPicDialog -> uploadPictureDialog?.visibility = View.VISIBLE


        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0x1000) {
            // Example: three requested permissions with two granted gives a count of 2, which
            // differs from 3, so the screen shows the error tip and closes with Failed. If the
            // result arrays are empty, 0 equals 0 and initViews runs.
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_GRANTED) {
                    permissionGrantCount++
                }
            }
            if (permissionGrantCount == permissions.size) {
                initViews()
            } else {
                Toast.makeText(
                    this@RTCActivity,
                    getString(R.string.rtc_permisson_error_tip),
                    Toast.LENGTH_SHORT
                ).show()
                finishWithStatus(BackStatus.Failed)
            }
            // Reset so that a later callback starts counting from zero.
            permissionGrantCount = 0
        }
    }

    fun launchTimeJob(time: Long) {
        // Starts a room wait only when no earlier one is still active, so repeated calls do not
        // stack waits. The job is kept in joinJob so it can be cancelled.
        if (joinJob?.isActive != true) {
            joinJob = GlobalScope.launch(Dispatchers.Main) { waitEnterRoomCoroutine(time, this@RTCActivity) }
        }
    }

    fun pollRoomStatus(interval: Long) {
        // Unlike launchTimeJob, this neither checks nor records joinJob. Each call starts another
        // wait that finishWithStatus and onDestroy do not cancel.
        GlobalScope.launch(Dispatchers.Main) { waitEnterRoomCoroutine(interval, this@RTCActivity) }
    }

    fun setDoctorInfoExpanded(extended: Boolean) {
        // The flag changes at once, while the label changes only when the 200 ms rotation ends.
        doctorInfoExpanded = extended
        if (extended) {
            // On expand the details appear immediately. The arrow rotates from 0 to 180 degrees
            // around its center, and fillAfter keeps it turned after the animation.
            doctorInfoScrollView?.visibility = View.VISIBLE
            extendStateIcon?.let {
                val animation = RotateAnimation(0f, 180f, it.width / 2f, it.height / 2f)
                animation.duration = 200
                animation.fillAfter = true
                animation.setAnimationListener(AnimationEndListener {
                    extendStateText?.text = "收起"
                })
                it.startAnimation(animation)
            }
        } else {
            // On collapse the details stay visible until the reverse rotation ends and are hidden
            // then. If the icon view is missing, neither the label nor the panel's visibility
            // changes.
            extendStateIcon?.let {
                val animation = RotateAnimation(180f, 0f, it.width / 2f, it.height / 2f)
                animation.duration = 200
                animation.fillAfter = true
                animation.setAnimationListener(AnimationEndListener {
                    extendStateText?.text = "展开"
                    doctorInfoScrollView?.visibility = View.GONE
                })
                it.startAnimation(animation)
            }
        }
    }

    fun finishWithStatus(status: BackStatus) {
        backStatus = status
        joinJob?.cancel()
        countDownTimer?.cancel()
        // While the upload panel is visible, this returns after recording the status and
        // cancelling the job and timer. No navigation happens and the activity stays open.
        if (uploadPictureDialog?.visibility == View.VISIBLE) return
        when (status) {
            BackStatus.PopToRoot -> {
                SchemeRouter.dispatch(this, null, "taiyi://page-router/native/popToRoot")
            }

            BackStatus.Finished -> {
                // Example: consultId 12 and consultType 3 give
                // videoCommentUrl?consultId=12&consultType=3. A null value is appended as the text
                // null.
                val sb = StringBuilder()
                sb.append(videoCommentUrl).append("?consultId=").append(consultId).append("&consultType=").append(consultType)
                SchemeRouter.dispatch(this, null, sb.toString())
            }

            // Failed navigates nowhere; finish alone closes this screen.
            BackStatus.Failed -> {}
        }
        finish()
    }

    fun initViews() {
        // Runs only once permissions are granted, because its final setCallState(Idle) starts
        // audio and the camera preview.
        linkingPromptLayout = findViewById(R.id.linking_prompt_layout)
        uploadPicDialogLayout = findViewById(R.id.uploadPicDialog)
        uploadPicDialogLayout?.setOnClickListener(this)
        linkingPromptLayout?.visibility = View.VISIBLE
        mainVideoView = findViewById(R.id.trtc_tc_cloud_view_main)
        localVideoView = findViewById(R.id.local_tc_cloud_view)
        switchCameraButton = findViewById(R.id.trtc_btn_switch_camera)
        findViewById<LinearLayout>(R.id.ll_trtc_mute_video_default)
        switchCameraButton?.setOnClickListener(this)
        linkedTimeText = findViewById<TextView>(R.id.linked_time)
        findViewById<View>(R.id.button_hangup).setOnClickListener(this)

        //通话时间
        findViewById<TextView>(R.id.view_call_time)
        rtcLoadingView = findViewById(R.id.rtc_loading)
        // The adapter is created only when the view has none, so a second initViews keeps the
        // existing picture list and adds the decoration only once.
        uploadPictureDialog = findViewById<ChooseUploadPictureView?>(R.id.uploadPictureDialog)?.apply {
            activity = this@RTCActivity
            if (adapter == null) {
                adapter = PictureAdapter(this@RTCActivity).also {
                    recyclerView.adapter = it
                    recyclerView.addItemDecoration(SpaceItemDecoration())
                }
                //添加上传图片监听
                adapter?.stateListener = UploadButtonEnabler(this)
            }

        }
        // The panel's upload button runs uploadFunction, which is defined as a property so it can
        // be handed over here.
        uploadPictureDialog?.setUploadFunction(uploadFunction)
        // Closing the panel also hides the button that opens it.
        uploadPictureDialog?.dismissCallback = {
            uploadPicDialogLayout?.visibility = View.GONE
        }

        doctorInfoExpanded = false
        doctorInfoLayout = findViewById(R.id.doctor_info_layout)
        companyLogoView = findViewById(R.id.video_company_logo)
        doctorNameText = findViewById(R.id.tv_doctor_name)
        doctorJobText = findViewById(R.id.tv_doctor_job)
        certificateNoText = findViewById(R.id.certificate_no)
        doctorInfoExtendButton = findViewById(R.id.doctor_info_extend_button)
        doctorInfoExtendButton?.setOnClickListener(this)

        expertiseText = findViewById(R.id.tv_doctor_expertin)
        introduceText = findViewById(R.id.tv_doctor_introduce)
        labelLayout = findViewById(R.id.label_linear)
        extendStateText = findViewById(R.id.doctor_info_extend_state_text)
        extendStateIcon = findViewById(R.id.doctor_info_extend_state_icon)
        doctorInfoScrollView = findViewById(R.id.doctor_info_scrollview)
        // Must come last, because the Idle state writes to the views bound above and places the
        // local preview in localVideoView.
        setCallState(CallState.Idle)
    }


    /**
     * retry true is the first attempt for a diagnosis: it resets roomRetryCount and fills the
     * doctor panel. retry false repeats the request after an incomplete room answer and increments
     * the counter. Example: a call with true fetches at count 0; an incomplete answer calls again
     * with false at count 1 and fetches once more; a second incomplete answer reaches 2 and closes
     * with Failed. Each fresh call therefore fetches at most twice.
     */
    fun joinRoom(diagnosis: UMPDiagnosis?, retry: Boolean) {
        if (retry) {
            roomRetryCount = 0
            //更新一下界面ui
            diagnosis?.let {
                doctorInfoLayout?.visibility = View.VISIBLE
                doctorNameText?.text = it.doctorName
                doctorJobText?.text = "${it.doctorJobTitle}/${it.doctorWorkYears}"
                it.logoKey?.let { logo ->
                    companyLogoView?.let { logoView ->
                        logoView.visibility = View.VISIBLE
                        // Example: a logo key without an http prefix, such as logo/a.png, is
                        // loaded from ossDomain followed by that key. A full URL is used
                        // unchanged.
                        val url = if (logo.startsWith("http") || logo.startsWith("https")) {
                            logo
                        } else {
                            ossDomain + logo
                        }
                        Glide.with(this@RTCActivity).load(url).into(logoView)
                    }
                }
                // The label row appears only when a doctor name exists.
                if (it.doctorName != null) {
                    labelLayout?.visibility = View.VISIBLE
                }
                val expertin = it.doctorExpertIn
                val introduce = it.doctorIntroduce
                // The expand button appears when either text exists, and the leading label
                // prefixes are removed before display. The certificate row is hidden when there is
                // no certificate number.
                if (expertin != null || introduce != null) {
                    doctorInfoExtendButton?.visibility = View.VISIBLE
                    expertiseText?.text = expertin?.replace("擅长：", "")
                    introduceText?.text = introduce?.replace("个人简介：", "")
                    certificateNoText?.text = "证书编号：${it.vocationalCertificate}"
                    certificateNoText?.visibility = if (it.vocationalCertificate != null){
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    doctorInfoExtendButton?.visibility = View.GONE
                }
                // Collapses the details whenever new doctor data arrives, so the panel starts
                // closed.
                setDoctorInfoExpanded(false)
            }
        } else {
            roomRetryCount++
        }
        // An error thrown by the request goes to catch and closes the screen on the first failure,
        // without using this retry count.
        if (roomRetryCount >= 2) {
            Toast.makeText(this, "获取房间异常", Toast.LENGTH_LONG).show()
            finishWithStatus(BackStatus.Failed)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                // flowOn runs the request on the IO dispatcher, while collect and the UI updates
                // stay on the main thread.
                ApiRepository.getDiagnosisRoom(diagnosis!!.uuid!!, diagnosis.patientId!!, diagnosis.no!!)
                    .flowOn(Dispatchers.IO)
                    .catch {
                        Toast.makeText(this@RTCActivity, "获取房间异常", Toast.LENGTH_LONG).show()
                        finishWithStatus(BackStatus.Failed)
                    }
                    .collect { response ->
                        val roomInfo = response.result
                        if (roomInfo != null) {
                            // Only a complete room answer is used. Otherwise, or when result is
                            // null, joinRoom runs again with retry false.
                            if (roomInfo.isPrefect()) {
                                // Kept for the comment page URL that finishWithStatus builds on a
                                // Finished exit.
                                consultId = roomInfo.consultId
                                consultType = roomInfo.consultType

                                // The state changes before the room is entered, so the connecting
                                // text shows while the SDK joins. The join outcome arrives in
                                // RoomListener.onEnterRoom.
                                setCallState(CallState.Connecting)
                                val params = TRTCCloudDef.TRTCParams()
                                // sdkappid and roomId arrive as text and are parsed to Int here.
                                params.sdkAppId = roomInfo.sdkappid!!.toInt()
                                params.userId = roomInfo.userId
                                params.roomId = roomInfo.roomId!!.toInt()
                                params.userSig = roomInfo.userToken
                                // Joins with the anchor role in the video-call scene. A streamId
                                // is set only when the response has one.
                                params.role = TRTCCloudDef.TRTCRoleAnchor
                                roomInfo.streamId?.let { params.streamId = it }
                                trtcCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)

                                // Encoder settings are applied after enterRoom: 15 frames per
                                // second, bitrate 550, portrait mode, and resolution value 108 as
                                // given.
                                val encParam = TRTCCloudDef.TRTCVideoEncParam()
                                encParam.videoResolution = 108
                                encParam.videoFps = 15
                                encParam.videoBitrate = 550
                                encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
                                trtcCloud?.setVideoEncoderParam(encParam)
                            } else {
                                joinRoom(diagnosis, false)
                            }
                        } else {
                            joinRoom(diagnosis, false)
                        }
                    }
            }
        }

    }

    /**
     * Stores the state first, then applies its UI and SDK effects. Idle calls this again with
     * Loading, so after initViews the state is Loading whenever diagnosisId exists.
     */
    fun setCallState(state: CallState) {
        callState = state
        when (state) {
            CallState.Idle -> {
                companyLogoView?.visibility = View.GONE
                doctorInfoLayout?.visibility = View.GONE
                uploadPicDialogLayout?.visibility = View.GONE
                linkingPromptLayout?.visibility = View.VISIBLE
                // The SDK is set up here, so every trtcCloud call made before the Idle state does
                // nothing.
                trtcCloud = TRTCCloud.sharedInstance(applicationContext)
                trtcCloud?.setListener(RoomListener(this))
                trtcCloud?.startLocalAudio()
                // The preview fills the screen while waiting; Connected replaces these parameters
                // with a small window.
                val localParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                localVideoView?.layoutParams = localParams
                trtcCloud?.startLocalPreview(cameraOn, localVideoView)
                // With a diagnosis id, the state becomes Loading and SubmitDiagnosisJob runs on
                // the main dispatcher. Without one, the screen shows an error toast and returns to
                // the root page.
                diagnosisId?.let {
                    setCallState(CallState.Loading)
                    GlobalScope.launch(Dispatchers.Main) { SubmitDiagnosisJob(it, this@RTCActivity).run() }
                } ?: run {
                    ToastUtils.showToast(this@RTCActivity, "获取问诊单失败，请重试")
                    finishWithStatus(BackStatus.PopToRoot)
                }
            }

            // Loading changes no views; for the hang-up button it behaves like Idle.
            CallState.Loading -> {}
            CallState.Connecting -> {
                linkedTimeText?.let {
                    it.visibility = View.VISIBLE
                    it.text = "接通中... "
                }
                // The calling overlay is hidden once room details are known.
                linkingPromptLayout?.visibility = View.GONE
            }

            CallState.Connected -> {
                // The end-consultation dialog is closed when the remote user joins.
                promptDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                localVideoView?.let {
                    // Example: the local view becomes 100 by 163 dp, anchored top-right 120 dp
                    // from the top and 15 dp from the right, and clipped to 8 dp rounded corners.
                    val width = DisplayUtils.dp2px(it.context, 100f).toInt()
                    val height = DisplayUtils.dp2px(it.context, 163f).toInt()
                    val localParams = RelativeLayout.LayoutParams(width, height)
                    localParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    localParams.topMargin = DisplayUtils.dp2px(it.context, 120f).toInt()
                    localParams.rightMargin = DisplayUtils.dp2px(it.context, 15f).toInt()
                    it.layoutParams = localParams
                    val roundRadius = DisplayUtils.dp2px(it.context, 8f)
                    it.outlineProvider = RoundedOutlineProvider(roundRadius)
                    it.clipToOutline = true
                }
                rtcLoadingView?.visibility = View.GONE
                //显示通话时间
                linkedTimeText?.visibility = View.VISIBLE
                // The null check starts the call timer only on the first Connected state, so a
                // second remote join does not restart the elapsed time.
                if (countDownTimer == null) {
                    countDownTimer = CallTimer(linkedTimeText, ClearActivityAction(this))
                    countDownTimer?.start()
                }
            }

            // Disconnected only records the state. From then on the hang-up button exits directly.
            CallState.Disconnected -> {

            }
        }
    }

    /**
     * Takes the picture adapter from the upload panel and does nothing when the adapter is null or
     * has no items.
     */
    val uploadFunction = fun(adapter: PictureAdapter?) {
        if ((adapter?.items?.size ?: 0) > 0 && adapter != null) {
            adapter.items?.let { items ->
                uploadPictureDialog?.let {
                    // Shows the progress spinner before any upload starts.
                    it.progressLayout.visibility = View.VISIBLE
                    it.progressImage.startAnimation(it.progressAnimation)
                }
                val initialSourceList = items.filter {
                    it.state == PictureAdapter.UploadState.INIT
                }
                // When no item is in the INIT state, no file is sent again and the whole list goes
                // straight to uploadPicturesCoroutine.
                if (initialSourceList.isEmpty()) {
                    GlobalScope.launch(Dispatchers.Main) { uploadPicturesCoroutine(items, this@RTCActivity, adapter) }
                } else {
                    // Maps each pending path to its item in insertion order; the success and
                    // failure handlers share this map. Two items with the same path keep one map
                    // entry, while fileList keeps both paths.
                    val remnantItemSet = initialSourceList.associateByTo(LinkedHashMap()) { it.path }
                    val fileList = initialSourceList.map { it.path }.toMutableList()
                    val onFailed = FileUploadFailureHandler(remnantItemSet, adapter)
                    val onSuccess = FileUploadSuccessHandler(remnantItemSet, adapter)
                    val allFinished = UploadPermissionCallback(this, items, adapter)
                    // Counters boxed in IntRef let every per-file upload object add to the same
                    // totals. Those objects also share fileList and the same allFinished callback.
                    val successCount = Ref.IntRef()
                    val failedCount = Ref.IntRef()

                    for (fileName in fileList) {
                        // Each file is uploaded in its own main-dispatcher coroutine, launched in
                        // the order of fileList.
                        GlobalScope.launch(Dispatchers.Main) {
                            FileUploadAction(
                                fileName,
                                BatchUploadProgress(successCount, failedCount, onFailed, fileList, allFinished),
                                BatchUploadResult(successCount, onSuccess, fileList, allFinished, failedCount)
                            ).upload()
                        }
                    }
                }
            }
        }
    }


    /**
     * Call lifecycle as this class drives it: Idle in initViews, Loading right after it,
     * Connecting when room credentials arrive, Connected when the remote user joins, and
     * Disconnected on an SDK error or when the remote user leaves.
     */
    sealed class CallState {
        object Idle : CallState()
        object Loading : CallState()
        object Connecting : CallState()
        object Connected : CallState()
        object Disconnected : CallState()
    }

    /**
     * Set by each exit path and read by finishWithStatus to pick the route: the root page, the
     * comment page, or none.
     */
    sealed class BackStatus {
        object PopToRoot : BackStatus()
        object Failed : BackStatus()
        object Finished : BackStatus()
    }

    companion object {
        /**
         * Formats numbers with at least two digits; for example, 5 becomes 05 and 12 stays 12.
         */
        val TIME_FORMAT = DecimalFormat("00")
    }


    /**
     * Receives TRTC room events. As an inner class it calls setCallState and finishWithStatus on
     * the enclosing activity directly, and uses activityRef only as the toast context.
     */
    inner class RoomListener(activity: RTCActivity) : TRTCCloudListener() {
        val activityRef = WeakReference(activity)

        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)
            // A result of zero or less counts as a failed join and closes the screen with Failed.
            if (result <= 0) {
                Toast.makeText(activityRef.get(), "加入房间失败", Toast.LENGTH_LONG).show()
                finishWithStatus(BackStatus.Failed)
            }
        }

        //用户上线事件回调
        override fun onRemoteUserEnterRoom(userId: String?) {
            super.onRemoteUserEnterRoom(userId)
            // The remote user's arrival moves the call to Connected, which shrinks the local view
            // and starts the timer. It also reveals the picture upload button.
            setCallState(CallState.Connected)
            //开起相册和拍照上传按钮
            uploadPicDialogLayout?.visibility = View.VISIBLE
        }

        override fun onError(errorCode: Int, errorMsg: String, extraInfo: Bundle) {
            // The error is logged to analytics and reported with its code and message. Then the
            // state becomes Disconnected and the screen closes with Failed.
            val fact = UMPLogEvent("用户异常", consultNo, errorCodeDesc = "${errorCode}_${errorMsg}")
            try {
                SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick", JSONObject(fact.toJson()))
                    ?: SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ApiRepository.reportError(errorCode, consultNo, "onError_${errorMsg}_$errorCode")
            setCallState(CallState.Disconnected)
            activityRef.get()?.let {
                Toast.makeText(it, "视频异常", Toast.LENGTH_SHORT).show()
            }
            finishWithStatus(BackStatus.Failed)
        }

        //当远程视频关闭或者打开时，SDK 会向 App 抛送 onUserVideoAvailable() 事件回调
        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            // Any change in remote video closes the end-consultation dialog.
            promptDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            // The last user whose video changed is kept and passed to startRemoteView.
            remoteUserId = userId
            if (available) {
                val fact = UMPLogEvent("用户进入房间", consultNo)
                try {
                    SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick", JSONObject(fact.toJson()))
                        ?: SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                trtcCloud?.startRemoteView(remoteUserId, mainVideoView)
            } else {
                trtcCloud?.stopRemoteView(userId)
            }
        }

        /**
         * Every leave shows a toast. Reason 0 counts as the doctor hanging up and opens the
         * comment page with Finished; any other reason is reported and closes with Failed.
         */
        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            Toast.makeText(activityRef.get(), "对方已挂断", Toast.LENGTH_LONG).show()
            if (reason == 0) {
                val fact = UMPLogEvent("用户退出房间", consultNo, "医生挂断")
                try {
                    SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick", JSONObject(fact.toJson()))
                        ?: SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                finishWithStatus(BackStatus.Finished)
            } else {
                ApiRepository.reportError(reason, consultNo, "onRemoteUserLeaveRoom_${userId}_$reason")
                finishWithStatus(BackStatus.Failed)
            }
            // Set after finishWithStatus. If the upload panel was open, the screen stays on in
            // this state, and the hang-up button then leaves directly to the root page.
            setCallState(CallState.Disconnected)
        }
    }
}
