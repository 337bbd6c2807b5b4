/*
 * Holds an email and token pair, both mutable, non-null strings.
 */
package com.ixvoro.fit.networking.requests

data class AuthEntity(
    var email: String,
    var token: String
)
