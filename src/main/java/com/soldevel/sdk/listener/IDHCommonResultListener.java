/*
 * Reports success or failure without a payload; DefaultImpls gives static no-op bodies for both
 * callbacks.
 */
package com.soldevel.sdk.listener;

public interface IDHCommonResultListener {
    void onSuccess();

    void onFail();

    public final static class DefaultImpls {
        public static void onSuccess(IDHCommonResultListener iDHCommonResultListener) {
        }

        public static void onFail(IDHCommonResultListener iDHCommonResultListener) {
        }
    }
}
