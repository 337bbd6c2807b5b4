/*
 * Login request body with a social media token, username and email.
 */
package com.ixvoro.fit.networking.requests

data class SocialMediaLoginEntity(
    var username: String,
    var email: String,
    var token: String
)
