/*
 * Adds an Accept-Language header, taken from the stored language setting, to each outgoing OkHttp
 * request before passing it down the chain.
 */
package com.ixvoro.fit.networking.interceptor

import com.ixvoro.fit.KeyValueStorage
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces, rather than appends to, any earlier Accept-Language value.
        val requestBuilder = request.newBuilder()
            .header("Accept-Language", KeyValueStorage.get().language)

        return chain.proceed(requestBuilder.build())
    }
}
