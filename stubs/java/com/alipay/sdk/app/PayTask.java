/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): not the real SDK, which no registry serves.
 * Only the members the project calls. It pays nothing: every payment it takes answers UNPAID_STATUS.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** A failure status: neither "9000" (paid) nor "8000" (in progress). */
    public static final String UNPAID_STATUS = "4000";

    /** Read by the SDK to learn that the Alipay SDK is bundled. */
    public static final Object h = new Object();

    /** The status a payment answers. Only a test may set another. */
    public static String answerStatus = UNPAID_STATUS;

    public interface Callback {
        void onPayResult(Result result);
    }

    public static final class Result {
        private final String status;

        Result(String status) {
            this.status = status;
        }

        /** The payment's status. */
        public String a() {
            return status;
        }

        /** The URL to return to after paying; none here. */
        public String b() {
            return "";
        }
    }

    public PayTask(Activity activity) {
    }

    /** Takes every URL as a payment and answers the callback at once; true: the URL was taken. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, Callback callback) {
        callback.onPayResult(new Result(answerStatus));
        return true;
    }
}
