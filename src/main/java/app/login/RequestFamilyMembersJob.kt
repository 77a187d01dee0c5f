/*
 * Loads binding info for the account-selection screen on the IO dispatcher. It raises the loading
 * flag first, then lowers it and posts either the loaded list or an error message with an empty
 * list.
 */
package app.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RequestFamilyMembersJob(private val viewModel: SelectAccountViewModel) {

    suspend fun run() {
        viewModel.loadingLiveData.postValue(true)
        flow { emit(viewModel.loadBindInfos()) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                viewModel.errorMsgLiveData.postValue("\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                viewModel.loadingLiveData.postValue(false)
                // Failures still post an empty list, so observers get a value on both paths.
                viewModel.bindInfoLazy.value.postValue(ArrayList())
            }.collect {
                viewModel.loadingLiveData.postValue(false)
                viewModel.loadingLiveData.postValue(false)
                viewModel.bindInfoLazy.value.postValue(it)
            }
    }
}
