package com.evbelor.im.business.api

import app.dispatch.AppGlobals
import app.network.ClientFactory
import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.im.business.imoffline.resp.PersonAndChatMessageDO
import com.evbelor.im.business.imoffline.resp.PersonInfo
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The IM HTTP API the offline pull calls (VIPDoctorMessageTask), on the app's backend host. */
object IMApiService {

    interface ImApi {
        /** The logged-in user's own person record. */
        @POST("consultbrain/imApi/getSelfPatient")
        fun getSelfPatient(@Body params: TYRequestParams): Observable<BasicResponse<PersonInfo>>

        /** The newest message id the server holds for a person. */
        @POST("consultbrain/imApi/getUserPersonLastId")
        fun getUserPersonLastId(@Body params: TYRequestParams): Observable<BasicResponse<Long>>

        /** A page of the persons' chat messages after the given message id. */
        @POST("consultbrain/imApi/getAllChatHistoryMessageWithDirectionWithPersons")
        fun getAllChatHistoryMessageWithDirectionWithPersons(
            @Body params: TYRequestParams
        ): Observable<BasicResponse<List<PersonAndChatMessageDO>>>
    }

    val imApi: ImApi by lazy {
        Retrofit.Builder()
            .baseUrl(AppGlobals.networkConfig.basicUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(ClientFactory.newClientBuilder().build())
            .build()
            .create(ImApi::class.java)
    }
}
