// Stand-in for the DJ channel SDK's signed-in user.
package com.dj.tools.manager;

/**
 * Immutable holder whose three values are fixed at construction.
 */
public class DJ_User {

    private final String userId;
    private final String token;
    private final String checkTokenUrl;

    public DJ_User(String userId, String token, String checkTokenUrl) {
        this.userId = userId;
        this.token = token;
        this.checkTokenUrl = checkTokenUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getCheckTokenUrl() {
        return checkTokenUrl;
    }
}
