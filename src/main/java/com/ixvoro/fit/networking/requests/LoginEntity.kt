package com.ixvoro.fit.networking.requests

/**
 * Request body of an email login; the password is sent as typed.
 */
data class LoginEntity(
    var email: String,
    var password: String
)
