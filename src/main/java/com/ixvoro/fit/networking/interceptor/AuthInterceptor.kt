package com.ixvoro.fit.networking.interceptor

import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.requests.AuthEntity
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that adds the [AuthEntity] to the HTTP header of every RetrofitService call.
 */
class AuthInterceptor : Interceptor {

    /**
     * Runs for every call made through the client this is installed on, so each request gets the
     * current user's credentials read at send time, not at client build time.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val gson = Gson()
        // When no user is stored, both fields fall back to empty strings and the header is still
        // sent.
        val user = UserRepo.user
        val entity = AuthEntity(user?.email ?: "", user?.token ?: "")

        // The header value is the JSON form of the entity, not a bearer token, and it replaces any
        // Authorization header already set.
        val requestBuilder = request.newBuilder()
            .header("Authorization", gson.toJson(entity))

        // Only the header is changed; method, URL and body pass through as built.
        return chain.proceed(requestBuilder.build())
    }
}
