/*
 * Reads device identifiers and network addresses, choosing the API by Build.VERSION.SDK_INT. On
 * Android 10 and above, getImei falls back to getAndroidID. getMac sends each version range to one
 * of three MAC readers. Failures are caught and logged with printStackTrace, then returned as
 * placeholder values that differ by method ("imei", "androidId", "" or null). Callers must check
 * for these placeholders, since no exception reaches them.
 */
package com.soldevel.sdk.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

object SystemUtils {

    /**
     * 获取设备IMEI
     * 注：android 10 及以上返回 Android_ID
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String {
        var imeiStr = ""
        val sdkInt = Build.VERSION.SDK_INT
        // From Q on, the Android ID is returned and telephony is not queried.
        return if (sdkInt >= Build.VERSION_CODES.Q) {
            getAndroidID(context)
        } else {
            val telecomManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (sdkInt >= Build.VERSION_CODES.M) {
                val permission = Manifest.permission.READ_PHONE_STATE
                // On M and above without READ_PHONE_STATE, the literal "imei" is returned instead
                // of calling the guarded APIs.
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    "imei"
                } else {
                    // The imei property exists only from API 26 (O), so older versions read
                    // deviceId; null becomes "".
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        imeiStr = telecomManager.imei ?: ""
                    } else {
                        imeiStr = telecomManager.deviceId ?: ""
                    }
                    imeiStr
                }
            } else {
                imeiStr = telecomManager.deviceId ?: ""
                imeiStr
            }
        }
    }

    /**
     * 获取Android_ID，取不到时返回 "androidId"
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context): String {
        try {
            val id = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
            // A null id or this one fixed value counts as unusable and falls through to
            // "androidId", as does any exception from the lookup.
            if (id != null && id != "9774d56d682e549c") {
                return id
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "androidId"
    }

    /**
     * 获取mac地址（仅WiFi），按系统版本选择获取方式
     */
    @JvmStatic
    fun getMac(context: Context?): String? {
        val sdkInt = Build.VERSION.SDK_INT
        // Below M the WifiManager is used, from M up to N the wlan0 address file is read, and from
        // N on the network interfaces are walked.
        return if (sdkInt < Build.VERSION_CODES.M) {
            getMacDefault(context)
        } else if (sdkInt < Build.VERSION_CODES.N) {
            getMacAddress()
        } else {
            getMacFromHardware()
        }
    }

    /**
     * android 6.0之前（不包括6.0），通过 WifiManager 获取
     */
    @JvmStatic
    fun getMacDefault(context: Context?): String? {
        var mac: String? = ""
        // A null context gives "", but null connection info gives null, so callers see two
        // different empty results.
        if (context == null) {
            return mac
        }
        val wifi = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        var info: WifiInfo? = null
        try {
            info = wifi.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (null == info) {
            return null
        }
        mac = info.macAddress
        if (!TextUtils.isEmpty(mac)) {
            // Locale.ROOT keeps the hex letters from changing under locale-specific casing rules.
            mac = mac!!.uppercase(Locale.ROOT)
        }
        return mac
    }

    /**
     * android 6.0及以上、7.0以下
     * 读取 wlan0 的地址文件
     */
    fun getMacAddress(): String? {
        var macAddress: String? = null
        try {
            // Only the first line is read, trimmed of spaces and control characters. Returns null
            // if reading throws IOException or the command prints nothing.
            val pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            val ir = InputStreamReader(pp.inputStream)
            val input = LineNumberReader(ir)
            val str = input.use { it.readLine() }
            // The reader is already closed by use, and the child process is destroyed once its one
            // line is read.
            pp.destroy()
            macAddress = str?.trim { it <= ' ' }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return macAddress
    }

    /**
     * 获取本机局域网IP地址
     */
    @JvmStatic
    val phoneIP: String?
        get() {
            // ip is overwritten on every match, so the result is the last site-local,
            // non-loopback, non-link-local address over all interfaces, or null if there is none
            // or enumeration throws SocketException.
            var ip: String? = null
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr = intf.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress && inetAddress.isSiteLocalAddress
                        ) {
                            ip = inetAddress.hostAddress.toString()
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return ip
        }

    /**
     * android 7.0及以上
     * 遍历循环所有的网络接口，找到接口是 wlan0
     */
    fun getMacFromHardware(): String {
        var macStr = ""
        try {
            // Only the interface named wlan0 is examined; if it has no hardware address, the
            // method returns "" at once.
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (nif.name != "wlan0") continue
                val macBytes = nif.hardwareAddress ?: return ""
                val sTemp = StringBuilder()
                for (b in macBytes) {
                    // %02X gives each byte two uppercase hex digits, so bytes 0x0A and 0xFF build
                    // "0A:FF:" before the trailing colon is removed.
                    sTemp.append(String.format("%02X:", b))
                }
                // Guards a zero-length address, where deleting the last character of an empty
                // builder would throw.
                if (!TextUtils.isEmpty(sTemp)) {
                    sTemp.deleteCharAt(sTemp.length - 1)
                }
                macStr = sTemp.toString()
                // Stops after wlan0; if no interface has that name, macStr stays "".
                break //跳出for循环
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return macStr
    }
}
