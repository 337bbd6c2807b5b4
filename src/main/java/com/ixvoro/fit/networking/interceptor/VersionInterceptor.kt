/*
 * OkHttp interceptor that copies every request with an App-Version header holding the build's
 * version code, and sends that copy down the chain.
 */
package com.ixvoro.fit.networking.interceptor

import com.ixvoro.fit.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's version to each request so the server can tell app releases apart.
 */
class VersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any App-Version value the request already carries.
        val requestBuilder = request.newBuilder()
            .header("App-Version", BuildConfig.VERSION_CODE.toString())

        return chain.proceed(requestBuilder.build())
    }
}
