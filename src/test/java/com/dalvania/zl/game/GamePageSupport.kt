package com.dalvania.zl.game

import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.security.Permission

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Calls a method of the page's `android` object as the page's script would, then runs what it posted. */
fun callBridge(webView: WebView, method: String, vararg arguments: String) {
    val bridge = shadowOf(webView).getJavascriptInterface("android")
    bridge.javaClass.declaredMethods.first { it.name == method }
        .apply { isAccessible = true }
        .invoke(bridge, *arguments)
    idle()
}

private class ExitCalled(val status: Int) : SecurityException()

/** Runs the action with System.exit stopped at the JVM; passes only when the app ends with status 0. */
fun assertEndsApp(action: () -> Unit) {
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) = throw ExitCalled(status)

        override fun checkPermission(perm: Permission) {
        }
    })
    try {
        action()
        fail("the app did not end")
    } catch (thrown: Throwable) {
        val exit = generateSequence(thrown) { it.cause }.filterIsInstance<ExitCalled>().firstOrNull() ?: throw thrown
        assertEquals(0, exit.status)
    } finally {
        System.setSecurityManager(previous)
    }
}
