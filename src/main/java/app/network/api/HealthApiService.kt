/*
 * Declares the HTTP endpoints behind payment lookups, version checks, messages, media and video
 * likes, device binding, health-record uploads, login and account switching, and Retrofit builds
 * the implementation from these annotations at runtime. Every method is a POST. Its body is either
 * a ready OkHttp RequestBody, which is sent exactly as the caller built it, or a typed request
 * object that the converter registered on the Retrofit instance turns into bytes. Two call styles
 * sit side by side. Observable methods need an RxJava call adapter and start a request only when
 * subscribed. Suspend methods run when awaited inside a coroutine.
 */
package app.network.api

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.SmsLogin
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.request.BaseReq
import com.evbelor.hospital.module.home.data.net.request.ConfirmLoginReq
import com.evbelor.hospital.module.home.data.net.request.FamilyMemberListReq
import com.evbelor.hospital.module.home.data.net.request.GetWeChatAuthLoginReq
import com.evbelor.hospital.module.home.data.net.request.T6ProOxygenRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProPressureRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProRateRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProSleepRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProStepRecordReq
import com.evbelor.hospital.module.home.data.net.response.AuthLoginResp
import com.evbelor.hospital.module.home.data.net.response.BindInfo
import com.evbelor.hospital.module.home.data.net.response.FamilyMemberResp
import com.evbelor.hospital.module.home.data.net.response.GraphCaptcha
import com.evbelor.hospital.module.home.data.net.response.IsBindResp
import com.evbelor.hospital.module.home.data.net.response.MallOrderPayResp
import com.evbelor.hospital.module.home.data.net.response.MediaInfoResp
import com.evbelor.hospital.module.home.data.net.response.MediaShareResp
import com.evbelor.hospital.module.home.data.net.response.MsgBoxInfoResp
import com.evbelor.hospital.module.home.data.net.response.PatientInfoResp
import com.evbelor.hospital.module.home.data.net.response.QueryOrderStatusResp
import com.evbelor.hospital.module.home.data.net.response.QueryPayToolsResp
import com.evbelor.hospital.module.home.data.net.response.UserDeviceResp
import com.evbelor.hospital.module.home.data.net.response.UserInfoResp
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import com.evbelor.hospital.module.home.updateNewUser.UpdateVersionData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit interface. Paths have no leading slash, so each one resolves under the base URL's path;
 * a leading '/' would resolve from the host root instead. Every method carries the same
 * Domain-Name header. Retrofit trims the value after the first colon, so "Domain-Name:evbelor" and
 * "Domain-Name: evbelor" send the same header.
 */
interface HealthApiService {

    /**
     * 查询支付工具
     * mall-trade-product/order/queryPayTools
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    /**
     * The body is a raw RequestBody, so no converter runs and the caller decides the encoding and
     * content type. The wrapped payload is nullable, so a subscriber must handle a BaseResponse
     * whose result is missing.
     */
    @POST("mall-trade-product/order/queryPayTools")
    fun queryPayTools(@Body body: RequestBody): Observable<BaseResponse<QueryPayToolsResp?>>

    /**
     * 查询支付结果
     * mall-trade-product/query/queryOrderStatus
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    @POST("mall-trade-product/query/queryOrderStatus")
    fun queryOrderStatus(@Body body: RequestBody?): Observable<BaseResponse<QueryOrderStatusResp>>

    /**
     * 异步下单
     * mall-trade-product/order/mallOrderPayAsync
     */
    @Headers(
        "Domain-Name: evbelor",
        "asyncType:1"
    )
    /**
     * Besides Domain-Name, this request adds an asyncType header whose value is the literal string
     * "1". The login endpoints below send "2" under the same header name.
     */
    @POST("mall-trade-product/order/mallOrderPayAsync")
    fun mallOrderPayAsync(@Body body: RequestBody): Observable<BaseResponse<MallOrderPayResp?>>

    /**
     * 检测新版本
     * mobile-config/mobile/config/mobileVersionCheck
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * As a suspend method, a non-2xx status is thrown as an HttpException and a network failure as
     * an IOException. Callers need try/catch rather than an onError handler. The update data
     * inside the wrapper may be null.
     */
    @POST("mobile-config/mobile/config/mobileVersionCheck")
    suspend fun checkMobileVersion(@Body body: TYRequestParams): BaseResponse<UpdateVersionData?>

    /**
     * 查询消息通知
     * consultbrain/msgBoxApi/getMsgBoxInfo
     */
    @Headers("Domain-Name:evbelor")
    @POST("consultbrain/msgBoxApi/getMsgBoxInfo")
    suspend fun getMsgBoxInfo(@Body body: TYRequestParams): BasicResponse<List<MsgBoxInfoResp>>

    /**
     * 查询媒体信息
     * dataapi/route
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * The path names no specific query, and the request carries no path or query parameters. What
     * media comes back is therefore decided only by the contents of the body the caller builds.
     */
    @POST("dataapi/route")
    fun queryMediaRoute(@Body body: RequestBody): Observable<BaseResponse<List<MediaInfoResp>>>


    /**
     * iot-device/app/device/regular/getList
     * 获取用户的设备列表
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * The device result inside the wrapper is nullable, so an empty or absent device list must be
     * checked for before use.
     */
    @POST("iot-device/app/device/regular/getList")
    fun getUserDevices(@Body body: RequestBody): Observable<BaseResponse<UserDeviceResp?>>

    /**
     * iot-device/app/device/regular/isBind
     * 判断是否绑定
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * Unlike the device list above, the bind result is declared non-null inside the wrapper.
     */
    @POST("iot-device/app/device/regular/isBind")
    fun isDeviceBound(@Body body: RequestBody): Observable<BaseResponse<IsBindResp>>

    /**
     * iot-device/app/device/regular/unbind
     * 解绑设备
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * Success is reported as a Boolean inside BaseResponse, which is separate from the HTTP
     * status. A 200 reply can still carry false.
     */
    @POST("iot-device/app/device/regular/unbind")
    fun unbindDevice(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

    /**
     * 提交用户操作数据
     * data-event/event/sendUserAction
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * The body is nullable, but as with queryOrderStatus a null body fails when the request is
     * built.
     */
    @POST("data-event/event/sendUserAction")
    fun sendUserAction(@Body body: RequestBody?): Observable<BaseResponse<Boolean>>

    /**
     *视屏点赞接口
     * POST /video-center/video/like
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    /**
     * Like and dislike use separate paths that differ only in the last segment, and both take the
     * same kind of raw body. Choosing the action means calling one method or the other.
     */
    @POST("video-center/video/like")
    fun likeVideo(@Body body: RequestBody?): Observable<BaseResponse<Boolean>>


    /**
     *视屏取消点赞接口
     * POST /video-center/video/dislike
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    /**
     * The paired counterpart of likeVideo, with the same nullable body and Boolean result.
     */
    @POST("video-center/video/dislike")
    fun dislikeVideo(@Body body: RequestBody?): Observable<BaseResponse<Boolean>>


    /**
     *recommendMedia
     * 获取推荐视频的列表
     * dataapi/media/recommend
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    /**
     * Both the list and each element may be null, so callers must guard the list and skip null
     * entries before use.
     */
    @POST("dataapi/media/recommend")
    fun recommendMedia(@Body body: RequestBody?): Observable<BaseResponse<List<VideoListBean?>?>>

    /**
     * 查询视频点赞状态
     * video-center/video/queryLikeInfo
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    /**
     * The like state is a nullable Boolean, so it has three cases: true, false and null. Mapping
     * null to false hides that no state came back.
     */
    @POST("video-center/video/queryLikeInfo")
    fun queryVideoLikeInfo(@Body body: RequestBody?): Observable<BaseResponse<Boolean?>?>

    /**
     * 保存血氧记录 stjk-healthcare/oxyhemoglobin/batchAdd
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/oxyhemoglobin/batchAdd")
    suspend fun saveOxygenRecords(@Body body: T6ProRecordReq<T6ProOxygenRecordReq>): BaseResponse<Boolean>

    /**
     * 保存血压记录 stjk-healthcare/hypertensionHealth/batchAdd
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/hypertensionHealth/batchAdd")
    suspend fun saveHypertensionRecords(@Body body: T6ProRecordReq<T6ProPressureRecordReq>): BaseResponse<Boolean>

    /**
     * 保存心率记录 stjk-healthcare/heartRate/batchAdd
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/heartRate/batchAdd")
    suspend fun saveHeartRateRecords(@Body body: T6ProRecordReq<T6ProRateRecordReq>): BaseResponse<Boolean>

    /**
     * 保存睡眠记录 stjk-healthcare/sleep/batchAdd
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/sleep/batchAdd")
    suspend fun saveSleepRecords(@Body body: T6ProRecordReq<T6ProSleepRecordReq>): BaseResponse<Boolean>

    /**
     * 保存计步记录 stjk-healthcare/step/batchAdd
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/step/batchAdd")
    suspend fun saveStepRecords(@Body body: T6ProRecordReq<T6ProStepRecordReq>): BaseResponse<Boolean>

    /**
     * 发送验证码
     * cif-login/cif/loginService/sendVerificationCode
     */
    @Headers("Domain-Name: evbelor", "X-MOBILE-Encrypt:true")
    @POST("cif-login/cif/loginService/sendVerificationCode")
    suspend fun sendVerificationCode(@Body body: TYRequestParams): BaseResponse<VerificationCodeResp>

    /**
     * 发送验证码
     * cif-login/cif/loginService/v2/sendVerificationCode
     */
    @Headers("Domain-Name: evbelor", "X-MOBILE-Encrypt:true")
    @POST("cif-login/cif/loginService/v2/sendVerificationCode")
    suspend fun sendVerificationCodeV2(@Body body: TYRequestParams): BaseResponse<VerificationCodeResp>

    /**
     * 获取微信授权登录信息
     * cif-login/cif/async/loginService/getWeChatAuthLogin
     */
    @Headers("Domain-Name: evbelor", "asyncType:2")
    @POST("cif-login/cif/async/loginService/getWeChatAuthLogin")
    suspend fun getWeChatAuthLogin(@Body body: GetWeChatAuthLoginReq): BaseResponse<AuthLoginResp>

    /**
     * 查询健康档案
     * stjk-healthcare/health/queryPatientInfo
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/health/queryPatientInfo")
    suspend fun queryPatientInfo(@Body body: RequestBody): BaseResponse<PatientInfoResp>

    /**
     * 获取计步目标
     * stjk-healthcare/step/queryTarget
     */
    @Headers("Domain-Name: evbelor")
    @POST("stjk-healthcare/step/queryTarget")
    suspend fun queryStepTarget(@Body body: RequestBody): BaseResponse<PatientInfoResp>

    /**
     * 二维码内容
     */
    @Headers("Domain-Name: evbelor")
    @POST("video-center/media/getMiniQr")
    fun getMiniQr(@Body body: RequestBody): Observable<BaseResponse<String?>>

    /**
     * 查询媒体分享信息
     */
    @Headers("Domain-Name: evbelor")
    @POST("media-center/common/queryShare")
    fun queryMediaShare(@Body body: RequestBody): Observable<BaseResponse<MediaShareResp?>>

    /**
     * 获取图片验证码
     * cif-login/cif/loginService/getGraphCaptcha
     */
    @Headers("Domain-Name: evbelor", "X-MOBILE-Encrypt:false")
    @POST("cif-login/cif/loginService/getGraphCaptcha")
    suspend fun getGraphCaptcha(@Body body: TYRequestParams): BaseResponse<GraphCaptcha>

    /**
     * 查询本人信息  cif-product/product/v2/relationship/client/queryRealSelf
     */
    @Headers("Domain-Name: evbelor")
    @POST("cif-product/product/v2/relationship/client/queryRealSelf")
    fun queryRealSelf(@Body body: RequestBody): Observable<BaseResponse<PatientInfoResp?>>

    /**
     * 短信登录  cif-login/cif/loginService/v2/smsLogin
     */
    @Headers("Domain-Name: evbelor", "X-MOBILE-Encrypt:true")
    @POST("cif-login/cif/loginService/v2/smsLogin")
    suspend fun smsLogin(@Body body: TYRequestParams): BasicResponse<SmsLogin>

    /**
     * 微信登录  cif-login/cif/async/loginService/v2/weChatAuthLogin
     */
    @Headers("Domain-Name: evbelor", "X-MOBILE-Encrypt:true", "asyncType:2")
    @POST("cif-login/cif/async/loginService/v2/weChatAuthLogin")
    fun weChatAuthLoginAsync(@Body body: RequestBody): Observable<BaseResponse<SmsLogin?>>

    /**
     * 切换账号登录  cif-login/cif/user/manager/v2/appSwitchoverUserLogin
     */
    @Headers("Domain-Name: evbelor")
    @POST("cif-login/cif/user/manager/v2/appSwitchoverUserLogin")
    suspend fun switchUserLogin(@Body body: ConfirmLoginReq): BaseResponse<AuthLoginResp>


    /**
     * 查询相关联的用户  cif-login/cif/user/manager/queryRelevanceUser
     */
    @Headers("Domain-Name: evbelor")
    @POST("cif-login/cif/user/manager/queryRelevanceUser")
    suspend fun queryRelevantUsers(@Body body: BaseReq): BaseResponse<List<BindInfo>>

    /**
     * 根据id查询用户信息 cif-core/cif/operatorInfoService/getUserById
     */
    @Headers("Domain-Name: evbelor")
    @POST("cif-core/cif/operatorInfoService/getUserById")
    suspend fun getUserById(@Body body: RequestBody): BaseResponse<UserInfoResp>

    /**
     * 查询自身授权  consultbrain/myPrivateDoctorApi/getSelfInheritedRightsWithOutLogin
     */
    @Headers("Domain-Name: evbelor")
    @POST("consultbrain/myPrivateDoctorApi/getSelfInheritedRightsWithOutLogin")
    suspend fun getSelfInheritedRights(@Body body: FamilyMemberListReq): BaseResponse<List<FamilyMemberResp>>

    /**
     * 累计播放数  video-center/video/plusTimes
     */
    @Headers("Domain-Name: evbelor")
    @POST("video-center/video/plusTimes")
    fun plusVideoTimes(@Body body: RequestBody): Observable<Any?>
}
