// Stand-in for a Facebook access token on the host: the token of the account a test or the start sets, with that account's name and email.
package com.facebook;

public class AccessToken {

    private final String token;
    private final String name;
    private final String email;

    public AccessToken(String token, String name, String email) {
        this.token = token;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    String getName() {
        return name;
    }

    String getEmail() {
        return email;
    }
}
