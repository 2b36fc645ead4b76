// Stand-in for the number-auth gateway SDK (PhoneNumberAuthHelper): not the real SDK.
// No auth page and no carrier: it answers through the listeners on the main looper.
// The environment check always passes (code 600024); a login token is "onekey-" + the phone named
// by the System property onekey.phone (code 600000), or code 600008 when none is named.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final TokenResultListener checkListener;
    private TokenResultListener authListener;

    private PhoneNumberAuthHelper(TokenResultListener checkListener) {
        this.checkListener = checkListener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** The app's key for the gateway: the stand-in checks no key. */
    public void setAuthSDKInfo(String info) {
    }

    /** The agreement links the auth page would show: the stand-in shows no page. */
    public void setAuthPrivacy(String agreementUrl, String privacyUrl) {
    }

    public void checkEnvAvailable(int type) {
        answer(checkListener, true, "600024", null);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        mainHandler.post(() -> listener.onTokenSuccess("stand-in"));
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        String phone = System.getProperty("onekey.phone");
        if (phone == null || phone.isEmpty()) {
            answer(authListener, false, "600008", null);
        } else {
            answer(authListener, true, "600000", "onekey-" + phone);
        }
    }

    /** No auth page here, so nothing to hide or close. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void answer(TokenResultListener listener, boolean success, String code, String token) {
        if (listener == null) {
            return;
        }
        String ret;
        try {
            ret = new JSONObject().put("code", code).put("msg", success ? "success" : "failed")
                    .putOpt("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> {
            if (success) {
                listener.onTokenSuccess(ret);
            } else {
                listener.onTokenFailed(ret);
            }
        });
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
