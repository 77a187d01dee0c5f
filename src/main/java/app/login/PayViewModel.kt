/*
 * Holds payment screen state: error text, loading flag, mall order pay response and pay tools
 * query response. The observers and loading hooks in this package write these through postValue.
 * Each field has a getter alias that returns the same MutableLiveData.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.response.MallOrderPayResp
import com.evbelor.hospital.module.home.data.net.response.QueryPayToolsResp
import viewmodel.BaseViewModel

class PayViewModel(application: Application) : BaseViewModel(application) {
    val errorMessage = MutableLiveData<String?>()
    val errorMessageLiveData get() = errorMessage
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData get() = loadingState
    val mallOrderPayResult = MutableLiveData<MallOrderPayResp>()
    val mallOrderPayLiveData get() = mallOrderPayResult
    val payToolsResult = MutableLiveData<QueryPayToolsResp>()
    val payToolsLiveData get() = payToolsResult
}
