// Stand-in for the Xiaomi game SDK's sign-in and billing service: not the real SDK.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Signs in the account whose uid the System property mi.account names; with none named the
 * sign-in is cancelled. Pay never succeeds here. Every answer arrives on the main thread.
 */
public class MiCommplatform {
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_CANCELLED = -18004;
    /** Any code but 0 leaves the order unpaid; this one is neither "cancelled" nor "in progress". */
    private static final int PAY_FAILED = -1;
    private static final int EXIT_CONFIRMED = 10001;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The order of the latest pay request, for tests to read. */
    public MiBuyInfo lastBuyInfo;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /** Whether the app has told the SDK that the user agreed, for tests to read. */
    public boolean userAgreed;

    public void onUserAgreed(Context context) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, LoginCallback callback) {
        String uid = System.getProperty("mi.account");
        if (uid == null || uid.isEmpty()) {
            mainHandler.post(() -> callback.onResult(LOGIN_CANCELLED, null));
        } else {
            MiAccountInfo account = new MiAccountInfo(uid);
            mainHandler.post(() -> callback.onResult(LOGIN_SUCCESS, account));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, PayCallback callback) {
        lastBuyInfo = buyInfo;
        mainHandler.post(() -> callback.onResult(PAY_FAILED));
    }

    public void miAppExit(Activity activity, ExitCallback callback) {
        mainHandler.post(() -> callback.onResult(EXIT_CONFIRMED));
    }

    public interface LoginCallback {
        void onResult(int code, MiAccountInfo account);
    }

    public interface PayCallback {
        void onResult(int code);
    }

    public interface ExitCallback {
        void onResult(int code);
    }
}
