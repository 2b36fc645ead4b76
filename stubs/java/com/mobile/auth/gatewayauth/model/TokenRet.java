// Stand-in for the number-auth gateway SDK's result model: not the real SDK.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gateway answer: {"code": ..., "msg": ..., "token": ...}.
 */
public class TokenRet {
    private final String code;
    private final String token;

    private TokenRet(String code, String token) {
        this.code = code;
        this.token = token;
    }

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        return new TokenRet(root.getString("code"), root.optString("token"));
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
