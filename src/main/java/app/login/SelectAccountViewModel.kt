package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthApiHolder
import app.auth.TokenHolder
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.data.net.request.BaseReq
import com.evbelor.hospital.module.home.data.net.request.ConfirmLoginReq
import com.evbelor.hospital.module.home.data.net.response.BindInfo
import com.evbelor.hospital.module.home.data.net.response.FamilyMemberResp
import viewmodel.BaseViewModel

/**
 * Accounts related to the logged-in phone number (SelectAcountActivity) and the switch to one of
 * them.
 */
class SelectAccountViewModel(application: Application) : BaseViewModel(application) {

    val bindInfoLazy: Lazy<MutableLiveData<List<BindInfo>>> = lazy { MutableLiveData<List<BindInfo>>() }
    val bindInfoLiveData: MutableLiveData<List<BindInfo>> get() = bindInfoLazy.value

    /** Posted after a switch: true when the account's token had expired (the app then logs out). */
    val loginSuccess = MutableLiveData<Boolean>()

    val errorMsgLiveData = MutableLiveData<String>()
    val errorMsg get() = errorMsgLiveData
    val loadingLiveData = MutableLiveData<Boolean>()
    val loading get() = loadingLiveData

    /** The related accounts, each with the family groups of its doctor rights (asked five accounts at a time). */
    suspend fun loadBindInfos(): List<BindInfo> {
        val resp = AuthApiHolder.authApi.queryRelevantUsers(BaseReq())
        if (!resp.success) throw IllegalStateException(resp.errorMsg)
        val bindInfos = resp.result
        @Suppress("UNCHECKED_CAST")
        val families = FamilyMembersFetchJob(bindInfos).run()
            .flatMap { (it as List<FamilyMemberResp>?) ?: emptyList() }
        bindInfos.forEach { info ->
            info.mFamilyList = families.firstOrNull { it.userId == info.operatorNo }?.familyList
        }
        return bindInfos
    }

    /** Logs in as the chosen account; [tokenExpired] is handed on through [loginSuccess]. */
    suspend fun confirmLogin(req: ConfirmLoginReq, tokenExpired: Boolean) {
        loadingLiveData.postValue(true)
        try {
            val resp = AuthApiHolder.authApi.switchUserLogin(req)
            val result = resp.result
            if (resp.success && result?.operatorNo != null) {
                TokenHolder.saveToken(TokenResp(result.sessionKey ?: "", result.token, result.operatorNo))
                loginSuccess.postValue(tokenExpired)
            } else {
                errorMsgLiveData.postValue(resp.errorMsg)
            }
        } catch (e: Exception) {
            errorMsgLiveData.postValue("服务器异常，请稍后再试")
        } finally {
            loadingLiveData.postValue(false)
        }
    }
}
