/*
 * Provides top-level helpers: log wrappers that print only in debug configuration, regex checks
 * for account, password and ID-number input, an MD5 hex digest, and pixel and screen-size
 * conversions. The log helpers read DHSDKHelp's config, so they print nothing until DHSDKHelp.init
 * has run.
 */
package com.soldevel.sdk.common

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Prints nothing when mAppConfig is null or isDebug is false; logI and logE follow the same rule.
 */
fun logD(tag: String, msg: String) {
    DHSDKHelp.getInstance().mAppConfig?.let {
        if (it.isDebug) {
            Log.d(tag, msg)
        }
    }
}

fun logI(tag: String, msg: String) {
    DHSDKHelp.getInstance().mAppConfig?.let {
        if (it.isDebug) {
            Log.i(tag, msg)
        }
    }
}

fun logE(tag: String, msg: String) {
    DHSDKHelp.getInstance().mAppConfig?.let {
        if (it.isDebug) {
            Log.e(tag, msg)
        }
    }
}


//判断帐号合不合法
fun isValidAccount(account: String): Boolean {
    if (TextUtils.isEmpty(account)) {
        return false
    }
    // Allows 6 to 16 letters, digits or underscores: "ab_123" passes, "ab-123" fails.
    val REGEX = "^[A-Za-z0-9_]{6,16}$"
    return Pattern.compile(REGEX).matcher(account).matches()
}

//判断密码是否合法
fun isValidPwd(pwd: String): Boolean {
    if (TextUtils.isEmpty(pwd)) {
        return false
    }
        //6-16位,必须有数字和字母
        val REGEX = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$"
        // The two lookaheads require at least one letter and one digit, so "abcdef" fails and
        // "abc123" passes; other symbols are rejected.
        return Pattern.compile(REGEX).matcher(pwd).matches()
}

//验证身份证合不合法
fun isValidIdNum(idNum: String): Boolean {
    if (TextUtils.isEmpty(idNum)) {
        return false
    }
    // Checks 18 characters: six digits not starting with 0, a year 19xx or 20xx, month 01-12, a
    // day matching [0-2][1-9], 10, 20, 30 or 31, three digits, and a last digit or X/x; no check
    // digit is computed.
    val REGEX =
        "^[1-9]\\d{5}(19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[Xx\\d]$"
    return Pattern.compile(REGEX).matcher(idNum).matches()
}

fun md5Encrypt(string: String): String {
    try {
        // Empty input returns "" rather than the digest of an empty string.
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        // 得到一个信息摘要器
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        val result: ByteArray = digest.digest(string.toByteArray())
        val buffer = StringBuilder()
        // 把每一个byte 做一个与运算 0xff;
        for (b in result) {
            // 与运算
            val number: Int = b.toInt() and 0xff
            // toHexString drops leading zeros, so 0x0A gives "a" and is padded to "0a", keeping
            // the result at 32 characters.
            val str = Integer.toHexString(number)
            if (str.length == 1) {
                buffer.append("0")
            }
            buffer.append(str)
        }
        // 标准的md5加密后的结果
        return buffer.toString().lowercase(Locale.getDefault())
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }
}

fun pxToDpInt(context: Context, pxValue: Float): Int {
    val scale = context.applicationContext.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest whole number: 31 px at density 2 gives
    // 15.5 + 0.5 = 16.
    return (pxValue / scale + 0.5f).toInt()
}

fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    // If defaultDisplay is null, metrics keep their initial values and the returned width is 0;
    // getScreenHeight behaves the same way.
    wm.defaultDisplay?.getMetrics(metrics)
    return metrics.widthPixels // 屏幕宽度（像素）
}

fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay?.getMetrics(metrics)
    return metrics.heightPixels // 屏幕高度（像素）
}
