package com.evbelor.reactnative.common.download

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.reactnative.common.plugin.PluginInformation

import gg.a_2
import gg.k_2
import gg.o_2

interface RNPluginApi {

    /**
     * The list and each of its items may be null, so callers must check every entry.
     */
    @o_2("optimus/pluginApi/getPluginInfoNoLogin")
    @k_2("Domain-Name:evbelor")
    suspend fun getPluginInfo(@a_2 map: TYRequestParams): BasicResponse<List<PluginInformation?>?>?
}
