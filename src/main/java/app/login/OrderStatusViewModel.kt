/*
 * Queries an order's status over the auth API and exposes the outcome through LiveData. The
 * request is sent as a JSON body, switched between IO and main by one transformer, unwrapped by
 * the HTTP-response transformer, and tied to this view model's lifecycle.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.json.JsonUtils
import app.scheme.LoginNavigator
import com.rxjava.rxlife.life
import com.evbelor.hospital.module.home.data.net.request.QueryOrderStatusReq
import com.evbelor.hospital.module.home.data.net.response.QueryOrderStatusResp
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.SilentObserver
import viewmodel.BaseViewModel

class OrderStatusViewModel(application: Application) : BaseViewModel(application) {

    val errorMessageData = MutableLiveData<String>()
    /**
     * This is the same object as errorMessageData, not a read-only view, so posting to either one
     * updates both.
     */
    val errorMessage = errorMessageData

    val orderStatusData = MutableLiveData<QueryOrderStatusResp>()
    val orderStatus = orderStatusData
    val pendingData = MutableLiveData<Any?>()

    fun queryOrderStatus(req: QueryOrderStatusReq) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(req))
        AuthApiHolder.authApi.queryOrderStatus(requestBody)
            .compose(IoToMainTransformer())
            .compose(HttpResponseTransformer())
            .life(this)
            .subscribeWith(object : SilentObserver<Any>() {

                override fun onError(e: Throwable) {
                    // The match ignores case. A null message fails the match, so a null value is
                    // posted.
                    if (e.message.equals("Token missing", false)) {
                        LoginNavigator.requireLogin(null)
                    } else {
                        errorMessageData.postValue(e.message)
                    }
                }

                override fun onNext(t: Any) {
                    // The cast throws if the unwrapped value is not a QueryOrderStatusResp.
                    orderStatusData.postValue(t as QueryOrderStatusResp)
                }
            })
    }
}
