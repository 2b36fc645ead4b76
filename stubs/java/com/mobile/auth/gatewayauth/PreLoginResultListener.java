// Stand-in for the number-auth gateway SDK's pre-login listener: not the real SDK.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
