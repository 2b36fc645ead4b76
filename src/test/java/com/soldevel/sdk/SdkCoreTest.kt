/*
 * Tests DHCoreSDK's HTTP calls against a local SdkServer, along with the request and response
 * beans. CoreSupport holds what the SDK tests share: starting the server with the app's own id and
 * key while signed out, QQ sign-in, and awaitMain, which idles the main looper until an answer
 * posted from the network thread arrives. Calls return observable values that stay null until the
 * answer is posted; failures show up as toasts or as a response code other than 0.
 */
package com.soldevel.sdk

import android.os.Looper
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.bean.RoleParam
import com.soldevel.sdk.bean.UserInfoBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.soldevel.sdk.CoreSupport.awaitMain
import com.soldevel.sdk.CoreSupport.signInWithQQ
import com.soldevel.sdk.CoreSupport.startServer
import sdkserver.SdkServer
import java.math.BigDecimal
import java.net.ServerSocket

/** What the SDK tests share: the server stand-in and waiting for its answers. */
object CoreSupport {
    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (OkHttp answers on its own thread, then posts). */
    fun awaitMain(condition: () -> Boolean) {
        // With 250 rounds and a 20 ms sleep in each, a condition gets roughly five seconds before
        // the test fails.
        repeat(250) {
            idleMain()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Starts the server stand-in for the app's own SDK config, with no user signed in. */
    fun startServer(): SdkServer {
        val app = RuntimeEnvironment.getApplication()
        val server = SdkServer.start(app.getString(R.string.sdk_app_id), app.getString(R.string.sdk_app_key))
        // Signing out here keeps a user cached by an earlier test from leaking into the next one.
        DHCoreSDK.loginOut()
        return server
    }

    /**
     * The default openId makes repeated calls sign into the same server account.
     */
    fun signInWithQQ(openId: String = "qq-open-1"): UserInfoBean {
        val user = DHCoreSDK.loginWithQQ(openId, "玩家", "")
        awaitMain { user.value != null }
        return user.value!!
    }
}

/** DHCoreSDK over its HTTP API, against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class SdkCoreTest {
    private lateinit var server: SdkServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theAppInitialisesTheSdkWithItsShippedConfig() {
        val app = RuntimeEnvironment.getApplication()
        // The config checked here is the one the app set up; the test makes no init call of its
        // own.
        val config = DHCoreSDK.getSDKConfig()!!
        assertEquals(app.getString(R.string.sdk_app_id), config.appId)
        assertEquals(app.getString(R.string.sdk_agreement_url), config.agreement)
        assertEquals(app.resources.getBoolean(R.bool.sdk_has_wallet), config.hasWallet())
        assertEquals("1.0.2", DHCoreSDK.getVersion())
    }

    @Test
    fun wechatLoginPostsTheUserAndCachesIt() {
        val user = DHCoreSDK.loginWithWechat("wx-open", "wx-union", "微信玩家", "http://img.example/a.png")
        awaitMain { user.value != null }
        assertEquals("微信玩家", user.value!!.rnickname)
        assertEquals(user.value!!.userid, DHCoreSDK.getCacheUserInfo()!!.userid)
        // The server keys accounts by user id, and it stores the union id as wechat.
        assertEquals("wx-union", server.accounts[user.value!!.userid]!!.wechat)
    }

    @Test
    fun qqLoginSignsInTheSameAccountAgain() {
        val first = signInWithQQ()
        DHCoreSDK.loginOut()
        val again = signInWithQQ()
        // The same openId maps to the same user id, the cached token is the newest one, and the
        // server still holds only one account.
        assertEquals(first.userid, again.userid)
        assertEquals(again.token, DHCoreSDK.getCacheUserInfo()!!.token)
        assertEquals(1, server.accounts.size)
    }

    @Test
    fun aRefusedLoginToastsTheServersMessageAndPostsNothing() {
        // The server refuses an empty openId. The refusal arrives only as a toast, and neither the
        // result nor the cache is set.
        val user = DHCoreSDK.loginWithQQ("", "玩家", "")
        awaitMain { ShadowToast.getTextOfLatestToast() == "QQ授权失败" }
        assertNull(user.value)
        assertNull(DHCoreSDK.getCacheUserInfo())
    }

    @Test
    fun getUserInfoRefreshesTheCacheAndLoginOutClearsIt() {
        val user = signInWithQQ()
        // The balance is changed only on the server before asking, which shows that getUserInfo
        // reads fresh data and writes it into the cache.
        server.wallet[user.userid] = BigDecimal("50")
        val fresh = DHCoreSDK.getUserInfo()
        awaitMain { fresh.value != null }
        assertEquals("50", fresh.value!!.money)
        assertEquals("50", DHCoreSDK.getCacheUserInfo()!!.money)

        DHCoreSDK.loginOut()
        assertNull(DHCoreSDK.getCacheUserInfo())
        // With no user cached, getUserInfo answers with the toast awaited below.
        DHCoreSDK.getUserInfo()
        awaitMain { ShadowToast.getTextOfLatestToast() == "请先登录" }
    }

    @Test
    fun rolesReachTheServerSignedAndTheAnswerIsPosted() {
        signInWithQQ()
        val created = DHCoreSDK.createRole(RoleParam().apply {
            serverId = "s1"; serverName = "一区"; roleId = "r1"; roleName = "战士"; roleLevel = "1"
        })
        awaitMain { created.value != null }
        assertEquals(0, created.value!!.code)
        assertEquals("战士", server.roles["r1"]!!["rolename"])

        val updated = DHCoreSDK.updateRole("""{"roleid":"r1","serverid":"s1","rolelevel":"5","rolevip":"2"}""")
        awaitMain { updated.value != null }
        assertEquals(0, updated.value!!.code)
        assertEquals("5", server.roles["r1"]!!["level"])
        assertEquals("2", server.roles["r1"]!!["viplevel"])

        // Updating a role the server never saw yields a failed response that carries the server's
        // message.
        val unknown = DHCoreSDK.updateRole("""{"roleid":"r9","serverid":"s1"}""")
        awaitMain { unknown.value != null }
        assertFalse(unknown.value!!.isSuccess)
        assertEquals("角色不存在", unknown.value!!.msg)
    }

    @Test
    fun theDebugLogNamesEachPathsComment() {
        val app = RuntimeEnvironment.getApplication()
        // Re-initialising with debug on makes each request log under the HttpLog tag, prefixed by
        // the comment for its path.
        DHCoreSDK.initDHSDK(app, DHConfig.Builder().setIsDebug(true)
            .build(app.getString(R.string.sdk_app_id), app.getString(R.string.sdk_app_key), "1"))
        DHCoreSDK.getUserInfo()
        awaitMain { ShadowLog.getLogsForTag("HttpLog").any { it.msg.startsWith("用户信息 返回结果：") } }
    }

    @Test
    fun aNetworkFailureAnswersAnErrorResponse() {
        // Binding port 0 gets a free port, and closing it at once leaves nothing listening there,
        // so the request fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("dh.sdk.host", "http://127.0.0.1:$closedPort/")
        val answer = DHCoreSDK.createRole(RoleParam())
        awaitMain { answer.value != null }
        // A connection failure comes back as a response with code -1 and a non-empty message, not
        // as an exception.
        assertEquals(-1, answer.value!!.code)
        assertTrue(answer.value!!.msg.isNotEmpty())
    }

    @Test
    fun onlyCodeZeroIsSuccess() {
        // A fresh response counts as success, so its code starts at 0; any other code, negative
        // ones included, is not success.
        assertTrue(HttpRespondBean<Any>().isSuccess)
        assertFalse(HttpRespondBean<Any>().apply { code = 1 }.isSuccess)
        assertFalse(HttpRespondBean<Any>().apply { code = -1 }.isSuccess)
    }

    @Test
    fun payParamReadsItsKeysAndFallsBackToLowerCaseProductKeys() {
        val pay = PayParam("""{"CpTradeNo":"o1","CpFee":"6.00","ExInfo":"x","RoleId":"r1","RoleName":"n",
            "ServerId":"s1","ServerName":"一区","ProductId":"p1","ProductName":"钻石","Subject":"sub","Body":"b"}""")
        assertEquals(listOf("o1", "6.00", "x", "r1", "n", "s1", "一区", "p1", "钻石", "sub", "b"), listOf(pay.orderId,
            pay.price, pay.exInfo, pay.roleId, pay.roleName, pay.serverId, pay.serverName, pay.productId,
            pay.productName, pay.subject, pay.body))
        // Only the product keys fall back to lower case; a missing key such as the trade number
        // reads as an empty string.
        val lower = PayParam("""{"productid":"p2","productname":"金币"}""")
        assertEquals(listOf("p2", "金币", ""), listOf(lower.productId, lower.productName, lower.orderId))
        // Text that is not JSON leaves the product id empty rather than throwing.
        assertEquals("", PayParam("not json").productId)
    }

    @Test
    fun roleParamReadsItsLowerCaseKeysOnly() {
        val role = RoleParam("""{"roleid":"r1","rolename":"n","serverid":"s1","servername":"一区","profession":"法师",
            "partyname":"帮","rolelevel":"9","rolecreatetime":"t","rolevip":"3","balance":"10","amount":"20"}""")
        assertEquals(listOf("r1", "n", "s1", "一区", "法师", "帮", "9", "t", "3", "10", "20"), listOf(role.roleId,
            role.roleName, role.serverId, role.serverName, role.profession, role.partName, role.roleLevel,
            role.roleCreateTime, role.vipLevel, role.balance, role.amount))
        // RoleParam ignores capitalised keys, the reverse of PayParam.
        assertEquals("", RoleParam("""{"RoleId":"r1"}""").roleId)
        assertEquals("", RoleParam("oops").roleId)
    }
}
