/*
 * Tests the SDK's payment flow under Robolectric, against the SdkServer each test starts, with a
 * user signed in through signInWithQQ and a FragmentActivity held by its controller. payDialog()
 * sends a JSON order through DHCoreSDK.doPay and gives back the DHPayDialogFragment. openTopUp()
 * reaches the wallet top-up dialog through a refused wallet pay, and the records dialog opens from
 * there. The pay page's WebView is read by reflection from DHPayHelper, and tapLink feeds links to
 * its WebViewClient. Server orders, wallet balances, accounts and products are set and checked
 * directly, and waits for replies go through awaitMain.
 */
package com.soldevel.sdk.pay

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.soldevel.sdk.CoreSupport.awaitMain
import com.soldevel.sdk.CoreSupport.idleMain
import com.soldevel.sdk.CoreSupport.signInWithQQ
import com.soldevel.sdk.CoreSupport.startServer
import com.soldevel.sdk.R
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.common.DHPayHelper
import com.soldevel.sdk.databinding.DialogDhPayBinding
import com.soldevel.sdk.ui.dialog.DHPayAffirmDialog
import com.soldevel.sdk.ui.dialog.DHPayResultDialog
import com.soldevel.sdk.ui.user.DHPayDialogFragment
import com.soldevel.sdk.ui.user.DHTopUpRecordDialogFragment
import com.soldevel.sdk.ui.user.DHWalletTopupDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import java.math.BigDecimal
import java.time.Duration

/** The SDK's payment: pay dialog, pay page, wallet, top-up and records, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    private lateinit var server: SdkServer
    private lateinit var user: UserInfoBean
    /**
     * A controller is kept rather than just the activity, so tests can pause, resume and recreate
     * it.
     */
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun start() {
        server = startServer()
        // Every test begins with this user signed in through the QQ path; orders and wallet
        // balances are checked against its userid and token.
        user = signInWithQQ("qq-payer")
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun stop() {
        // answerStatus is static and the Alipay top-up test changes it, so it is set back to
        // unpaid before the next test.
        PayTask.answerStatus = PayTask.UNPAID_STATUS
        server.stop()
    }

    private fun payDialog(price: String = "6"): DHPayDialogFragment {
        // The price is spliced into CpFee as a string; the default 6 shows as 6元 and appears in
        // the pay button's text.
        DHCoreSDK.doPay(controller.get(), """{"CpTradeNo":"cp-1","CpFee":"$price","ProductName":"60钻石","ServerId":"s1"}""")
        idleMain()
        // The cast fails the test if no pay dialog was added under that tag.
        return controller.get().supportFragmentManager.findFragmentByTag("DHPayDialogFragment") as DHPayDialogFragment
    }

    /**
     * Gives the three background images in WeChat, Alipay, wallet order as visible or not, so
     * [true, false, false] means WeChat is chosen.
     */
    private fun highlights(bind: DialogDhPayBinding) =
        listOf(bind.imagePayWechatBg, bind.imagePayAlipayBg, bind.imagePayWalletBg).map { it.visibility == View.VISIBLE }

    /**
     * The wallet must already be chosen. The pay tap opens the confirmation dialog, idling shows
     * it, and its OK sends the payment. There is no idle after OK, so callers wait for the reply
     * themselves.
     */
    private fun confirmWalletPay(bind: DialogDhPayBinding) {
        bind.tvBtnPay.performClick()
        idleMain()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_quit_ok).performClick()
    }

    /** The app's way to the top-up: a wallet pay refused for a short balance. */
    private fun openTopUp(): Pair<DHPayDialogFragment, DHWalletTopupDialogFragment> {
        // No wallet balance is set for this user and the top-up later shows 0, so the pay of 6 is
        // refused for a short balance.
        val pay = payDialog()
        pay.mDataBind!!.tvWallet.performClick()
        confirmWalletPay(pay.mDataBind!!)
        awaitMain { pay.childFragmentManager.findFragmentByTag("DHWalletTopupDialogFragment") != null }
        val topUp = pay.childFragmentManager.findFragmentByTag("DHWalletTopupDialogFragment") as DHWalletTopupDialogFragment
        // The test waits for three amount cells because the tests index cells 0 to 2.
        awaitMain { topUp.mDataBind!!.recyclerMoney.childCount == 3 }
        return pay to topUp
    }

    /**
     * Reaches only children the RecyclerView has laid out, by their position among them.
     */
    private fun cell(list: RecyclerView, position: Int, id: Int) = list.getChildAt(position).findViewById<TextView>(id)

    /**
     * payWebView is a private field of the DHPayHelper singleton, read by reflection; it is null
     * until a pay page is made.
     */
    private fun payPage() = DHPayHelper::class.java.getDeclaredField("payWebView")
        .apply { isAccessible = true }.get(DHPayHelper.getInstance()) as WebView?

    /** Waits until the pay page has loaded this server's pay URL of the order (ids repeat across servers), and gives it. */
    private fun awaitPayPage(orderId: String): WebView {
        // The whole URL must match, including the host from the dh.sdk.host property. A null page
        // gives null, and the wait goes on.
        awaitMain { payPage()?.let { shadowOf(it).lastLoadedUrl } == System.getProperty("dh.sdk.host") + "pay/$orderId" }
        return payPage()!!
    }

    /** A link tapped in the pay page, as the WebView hands it to its client. */
    private fun tapLink(page: WebView, url: String) = shadowOf(page).webViewClient.shouldOverrideUrlLoading(page,
        object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun payDialogShowsTheProductAndEachChoiceMovesTheHighlight() {
        val bind = payDialog().mDataBind!!
        assertEquals("60钻石", bind.textGameName.text.toString())
        assertEquals("6元", bind.textMoney.text.toString())
        // WeChat is chosen when the dialog opens.
        assertEquals(listOf(true, false, false), highlights(bind))
        assertEquals("使用微信支付6元", bind.tvBtnPay.text.toString())
        assertEquals(View.VISIBLE, bind.tvAlipay.visibility)
        assertEquals(View.VISIBLE, bind.tvWallet.visibility)

        // Each choice updates the highlight and the button text at once, with no idle.
        bind.tvAlipay.performClick()
        assertEquals(listOf(false, true, false), highlights(bind))
        assertEquals("使用支付宝支付6元", bind.tvBtnPay.text.toString())
        bind.tvWallet.performClick()
        assertEquals(listOf(false, false, true), highlights(bind))
        // Choosing the wallet switches the amount's unit from 元 to 乐币.
        assertEquals("6乐币", bind.textMoney.text.toString())
        assertEquals("使用钱包支付6乐币", bind.tvBtnPay.text.toString())
        bind.tvWechat.performClick()
        assertEquals(listOf(true, false, false), highlights(bind))
    }

    @Test
    fun walletIsOfferedOnlyWhenTheConfigHasOne() {
        val app = RuntimeEnvironment.getApplication()
        // The SDK is set up again with only the app id, the key and the third argument; the wallet
        // choice is then INVISIBLE rather than GONE, so it keeps its place in the layout.
        DHCoreSDK.initDHSDK(app, DHConfig.Builder()
            .build(app.getString(R.string.sdk_app_id), app.getString(R.string.sdk_app_key), "1"))
        assertEquals(View.INVISIBLE, payDialog().mDataBind!!.tvWallet.visibility)
    }

    @Test
    fun wechatPayOrdersOnTheServerAndOpensThePayPage() {
        val pay = payDialog()
        val bind = pay.mDataBind!!
        bind.tvBtnPay.performClick()
        // The pay button stays unclickable while the order is being made and becomes clickable
        // again when it is done, which is what the wait keys on.
        assertFalse(bind.tvBtnPay.isClickable)
        awaitMain { bind.tvBtnPay.isClickable }
        val order = server.orders.values.single()
        // A single order, for this user, with the price as money and WXPAY as way.
        assertEquals(listOf(user.userid, "6", "WXPAY"), listOf(order.userid, order.money, order.way))
        val page = payPage()!!
        val payUrl = shadowOf(page).lastLoadedUrl
        assertTrue(payUrl.endsWith("pay/" + order.id))
        // The WeChat page is loaded with this fixed Referer header; the Alipay test checks that
        // the header is absent there.
        assertEquals("http://sdk.yzapi.com", shadowOf(page).lastAdditionalHttpHeaders?.get("Referer"))

        assertTrue(pay.isAdded)
        // Three seconds of main-looper time pass, and within them the pay dialog removes itself
        // after the page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(pay.isAdded)

        // no WeChat on this device: the link is kept out of the page and the user is told
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(tapLink(page, "weixin://wap/pay?prepayid=1"))
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast())
        assertEquals(payUrl, shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun alipayLoadsThePayPageWithoutReferer() {
        val bind = payDialog().mDataBind!!
        bind.tvAlipay.performClick()
        bind.tvBtnPay.performClick()
        // Waits both for the order and for the button to be clickable again, the second being what
        // the WeChat test saw at the end of the request.
        awaitMain { server.orders.isNotEmpty() && bind.tvBtnPay.isClickable }
        // Alipay orders carry WAPALIPAY as way.
        assertEquals("WAPALIPAY", server.orders.values.single().way)
        assertNull(shadowOf(payPage()!!).lastAdditionalHttpHeaders?.get("Referer"))
    }

    @Test
    fun walletPayAsksForConfirmationThenPaysFromTheBalance() {
        // Sets a balance of 10 against a price of 6.
        server.wallet[user.userid] = BigDecimal("10")
        val bind = payDialog().mDataBind!!
        bind.tvWallet.performClick()
        bind.tvBtnPay.performClick()
        idleMain()
        val affirm = ShadowDialog.getLatestDialog() as DHPayAffirmDialog
        // The confirmation names the amount with its wallet unit.
        assertEquals("确定使用钱包支付 6乐币 吗？", affirm.findViewById<TextView>(R.id.textInfo).text.toString())
        affirm.findViewById<View>(R.id.tv_quit_ok).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "支付成功" }
        // 10 minus 6 leaves 4 on the server; the cached user's money updates later, so the test
        // waits for it.
        assertEquals(BigDecimal("4"), server.wallet[user.userid])
        awaitMain { DHCoreSDK.getCacheUserInfo()!!.money == "4" }
    }

    @Test
    fun aShortBalanceOpensTheTopUpAndOtherRefusalsOnlyToast() {
        val pay = payDialog()
        pay.mDataBind!!.tvWallet.performClick()
        // The server's token no longer matches the client's, so the wallet pay is refused as
        // signed out, and that refusal opens no top-up.
        server.accounts[user.userid]!!.token = "expired"
        confirmWalletPay(pay.mDataBind!!)
        awaitMain { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertNull(pay.childFragmentManager.findFragmentByTag("DHWalletTopupDialogFragment"))

        // Restoring the token the client holds lets the request reach the balance check, which
        // fails because no balance is set and opens the top-up.
        server.accounts[user.userid]!!.token = user.token
        confirmWalletPay(pay.mDataBind!!)
        awaitMain { ShadowToast.getTextOfLatestToast() == "钱包余额不足！" }
        awaitMain { pay.childFragmentManager.findFragmentByTag("DHWalletTopupDialogFragment") != null }
    }

    @Test
    fun wechatTopUpShowsTheResultOnReturnAndOkClosesBothDialogs() {
        val (pay, topUp) = openTopUp()
        val bind = topUp.mDataBind!!
        // The balance comes from the server after the dialog opens, so the test waits for it.
        awaitMain { bind.tvCurrentMoney.text.toString() == "可用余额：0乐币" }
        assertEquals("6元", cell(bind.recyclerMoney, 0, R.id.tv_btn1).text.toString())
        // The first amount is chosen and Alipay is the default way.
        assertEquals(listOf(true, false, false), (0..2).map { cell(bind.recyclerMoney, it, R.id.tv_btn1).isSelected })
        assertTrue(bind.imgAlipay.isSelected)
        bind.layLinearWx.performClick()
        // The two ways exclude each other: choosing WeChat clears Alipay.
        assertTrue(bind.imgWx.isSelected && !bind.imgAlipay.isSelected)

        bind.tvBtnPay.performClick()
        awaitMain { server.orders.values.any { it.topUp } }
        val order = server.orders.values.single { it.topUp }
        // Top-up orders carry the cell's product id, the amount and lower-case way names, unlike
        // the pay dialog's WXPAY.
        assertEquals(listOf("1", "6", "wechat"), listOf(order.productId, order.money, order.way))
        assertEquals("http://sdk.yzapi.com", shadowOf(awaitPayPage(order.id)).lastAdditionalHttpHeaders?.get("Referer"))

        // Pausing and resuming the activity is what makes the result dialog show.
        controller.pause().resume() // back from WeChat
        idleMain()
        val result = ShadowDialog.getLatestDialog() as DHPayResultDialog
        assertEquals("如若支付成功，3分钟内未到账请联系客服！", result.findViewById<TextView>(R.id.tv_title).text.toString())
        // The balance is raised before OK so that the refresh after it reads 60 into the cached
        // user.
        server.wallet[user.userid] = BigDecimal("60")
        result.findViewById<View>(R.id.tv_btn_ok).performClick()
        idleMain()
        // OK removes both the top-up dialog and the pay dialog under it.
        assertFalse(topUp.isAdded || pay.isAdded)
        awaitMain { DHCoreSDK.getCacheUserInfo()!!.money == "60" }
    }

    @Test
    fun alipayTopUpShowsTheResultOnlyWhenPayTaskPays() {
        val topUp = openTopUp().second
        val bind = topUp.mDataBind!!
        // The second cell gives product id 2.
        cell(bind.recyclerMoney, 1, R.id.tv_btn1).performClick()
        bind.tvBtnPay.performClick()
        awaitMain { server.orders.values.any { it.topUp } }
        val order = server.orders.values.single { it.topUp }
        assertEquals(listOf("2", "alipay"), listOf(order.productId, order.way))
        assertNull(shadowOf(awaitPayPage(order.id)).lastAdditionalHttpHeaders?.get("Referer"))

        // The client handles the Alipay link and returns true, but with answerStatus still unpaid
        // no result dialog shows.
        assertTrue(tapLink(payPage()!!, "https://mclient.alipay.example/h5pay"))
        idleMain()
        assertFalse(ShadowDialog.getLatestDialog() is DHPayResultDialog)
        // With answerStatus set to this value, the same tap shows the result dialog with the
        // finished-payment text.
        PayTask.answerStatus = "9000"
        tapLink(payPage()!!, "https://mclient.alipay.example/h5pay")
        idleMain()
        val result = ShadowDialog.getLatestDialog() as DHPayResultDialog
        assertEquals("支付完成！\n若3分钟内未到账请联系客服！", result.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aTypedAmountTakesOverFromTheGridAndMustBeAboveZero() {
        val bind = openTopUp().second.mDataBind!!
        // Focusing the custom amount clears the grid's selection.
        bind.editCustomMoney.requestFocus()
        idleMain()
        assertEquals(listOf(false, false, false), (0..2).map { cell(bind.recyclerMoney, it, R.id.tv_btn1).isSelected })
        bind.editCustomMoney.setText("0")
        bind.tvBtnPay.performClick()
        // Zero is refused with a toast straight away, before any order exists.
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast())
        bind.editCustomMoney.setText(" 50 ")
        bind.tvBtnPay.performClick()
        awaitMain { server.orders.values.any { it.topUp } }
        // The spaces are trimmed, and a typed amount gives product id 0 with money 50.
        assertEquals(listOf("0", "50"), server.orders.values.single { it.topUp }.let { listOf(it.productId, it.money) })
    }

    @Test
    fun recordsListThePaidTopUpsOrTheEmptyText() {
        val topUp = openTopUp().second
        topUp.mDataBind!!.tvBtnRecord.performClick()
        // With no paid top-ups, the records dialog shows its empty text.
        awaitMain { (topUp.childFragmentManager.findFragmentByTag("DHTopUpRecordDialogFragment") as DHTopUpRecordDialogFragment?)
            ?.mDataBind?.tvEmpty?.visibility == View.VISIBLE }
        val empty = topUp.childFragmentManager.findFragmentByTag("DHTopUpRecordDialogFragment") as DHTopUpRecordDialogFragment
        empty.mDataBind!!.ivBtnClose.performClick()
        idleMain()
        assertFalse(empty.isAdded)

        // Two paid top-up orders are put straight into the server, one for each way.
        for ((id, way) in listOf("DH1" to "alipay", "DH2" to "wechat")) server.orders[id] = SdkServer.Order().apply {
            this.id = id; userid = user.userid; money = "30"; this.way = way; time = "2024-05-01 10:00:00"; this.topUp = true; paid = true
        }
        topUp.mDataBind!!.tvBtnRecord.performClick()
        idleMain()
        val records = topUp.childFragmentManager.findFragmentByTag("DHTopUpRecordDialogFragment") as DHTopUpRecordDialogFragment
        val list = records.mDataBind!!.recyclerView
        awaitMain { list.childCount == 2 }
        val rows = (0..1).map { row -> listOf(R.id.tv_title, R.id.tv_money, R.id.tv_time, R.id.tv_pay).map { cell(list, row, it).text.toString() } }
        // Row order is not fixed, so the rows are compared as a set; money gets a plus sign and
        // the way is shown by its name.
        assertEquals(setOf(listOf("DH1", "+30", "2024-05-01 10:00:00", "支付宝"), listOf("DH2", "+30", "2024-05-01 10:00:00", "微信")), rows.toSet())
        // Once there are rows, the empty text is GONE.
        assertEquals(View.GONE, records.mDataBind!!.tvEmpty.visibility)
    }

    @Test
    fun noProductsMakeAnEmptyList() {
        // With the server's products emptied, the reply must have code 0 and an empty list rather
        // than a null one.
        server.products.clear()
        val products = DHSDKViewModel().getProducts()
        awaitMain { products.value != null }
        assertEquals(listOf(0, 0), listOf(products.value!!.code, products.value!!.data!!.size))
    }

    @Test
    fun recordsComeBackAfterTheActivityIsRecreated() {
        // The records dialog is shown straight on the activity, without the pay flow.
        DHTopUpRecordDialogFragment().showDialog(controller.get().supportFragmentManager)
        idleMain()
        // recreate() destroys and rebuilds the activity; the dialog must come back under the same
        // tag and load its data again.
        controller.recreate()
        awaitMain { (controller.get().supportFragmentManager.findFragmentByTag("DHTopUpRecordDialogFragment") as DHTopUpRecordDialogFragment?)
            ?.mDataBind?.tvEmpty?.visibility == View.VISIBLE }
    }
}
