package com.galnelor.doc.entity.response;

/**
 * Answer of changeToken: the new token.
 */
public class ChangeTokenRespEntity {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
