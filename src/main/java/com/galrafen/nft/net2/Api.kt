package com.galrafen.nft.net2

import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiService
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object Api {
    /**
     * The app's ApiService on ApiFactory's base URL and client, able to return RxJava Observables.
     * Built on each read, so it follows ApiFactory.retrofit when that is set again.
     */
    val instance: ApiService
        get() = ApiFactory.retrofit.newBuilder().addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService::class.java)
}
