/*
 * Retrofit interface for one suspend POST that sends TYRequestParams as the body and returns a
 * nullable response holding a nullable list of plugin information.
 */
package com.evbelor.reactnative.common.download

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.reactnative.common.plugin.PluginInformation

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RNPluginApi {

    @POST("optimus/pluginApi/getPluginInfoNoLogin")
    @Headers("Domain-Name:evbelor")
    suspend fun getPluginInfo(@Body map: TYRequestParams): BasicResponse<List<PluginInformation?>?>?
}
