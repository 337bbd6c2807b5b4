/*
 * Builds the HTTP stack that subclasses call through. An OkHttp client with three interceptors is
 * wrapped by a Retrofit proxy of RetrofitService, which uses the configured backend URL, Jackson
 * conversion and RxJava2 call adaptation and is reached via getRetrofit.
 */
package com.ixvoro.fit.networking

import com.ixvoro.fit.BuildConfig
import com.ixvoro.fit.networking.interceptor.AuthInterceptor
import com.ixvoro.fit.networking.interceptor.LanguageInterceptor
import com.ixvoro.fit.networking.interceptor.VersionInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

open class BaseNetworkingService {

    /**
     * Declared above init because init reads it. The interceptors run in the order they are added.
     */
    var okClient = OkHttpClient.Builder()
        .let {
            it.addInterceptor(AuthInterceptor())
            it
        }
        .let {
            it.addInterceptor(LanguageInterceptor())
            it
        }
        .let {
            it.addInterceptor(VersionInterceptor())
            it
        }
        .build()

    private var retrofit: RetrofitService

    protected fun getRetrofit(): RetrofitService = retrofit

    init {
        // Reassigning okClient later leaves this proxy on the original client.
        retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .client(okClient)
            .addConverterFactory(JacksonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RetrofitService::class.java)
    }
}
