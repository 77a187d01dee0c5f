package app.config

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.mconfig.model.ConfigResponse

interface ConfigApi {

    @gg.o_2("mobile-config/mobile/config/queryConfigInfoList")
    @gg.k_2("Domain-Name: evbelor")
    suspend fun queryConfigInfoList(@gg.a_2 params: TYRequestParams): BasicResponse<ConfigResponse>
}
