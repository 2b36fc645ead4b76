/*
 * Shows short toasts through one static Toast, built with the application context on first use and
 * then reused by changing its text. resetToast cancels that Toast and clears the field, so the
 * next message builds a fresh one.
 */
package com.soldevel.sdk.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示工具类
 */
public class ToastUtil {
    private static Toast toast;

    private static Context getContext() {
        return DHSDKHelp.getInstance().getAppContext().getApplicationContext();
    }

    public static void resetToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    private static void showSystemToast(String message) {
        if (toast == null) {
            toast = Toast
                    .makeText(getContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();

    }

    /**
     * 显示一个吐司提示
     *
     * @param message
     */
    public static void showToast(String message) {
        showSystemToast(message);
    }
}
