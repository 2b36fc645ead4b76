/*
 * Drives a login dialog and routes every outcome to an IDHLoginViewListener. Clicks enter through
 * onViewClick, which is bound via the action variable. Account, phone-code and one-key token
 * logins all go through observeLogin, which calls listener.onLoginSuccess and closes the dialog on
 * success. The agreement flag mIsSelect gates both the login button and the one-key button. The
 * file also defines sendVerifyCode, an extension shared with the register and forgot-password
 * dialogs.
 */
package com.soldevel.sdk.ui.user

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.soldevel.sdk.R
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.isValidAccount
import com.soldevel.sdk.common.isValidPwd
import com.soldevel.sdk.databinding.DialogDhLoginViewBinding
import com.soldevel.sdk.listener.IDHLoginViewListener
import com.soldevel.sdk.onekey.OneKeyLoginUtils
import com.soldevel.sdk.ui.DHBaseDialogFragment
import com.soldevel.sdk.ui.DHWebActivity

/*
 * 登录弹窗：账号登录、手机验证码登录、一键登录、QQ/微信、注册、忘记密码
 */
class DHLoginDialogFragment(
    private val activity: FragmentActivity,
    private val listener: IDHLoginViewListener
) : DHBaseDialogFragment<DialogDhLoginViewBinding>(), OneKeyLoginUtils.OnOneKeyLoginListener {

    private var viewModel: DHSDKViewModel? = null
    private var mDHConfig: DHConfig? = null
    private var oneKeyLoginUtils: OneKeyLoginUtils? = null
    /** 是否勾选协议，未勾选时不登录 */
    private var mIsSelect = false
    /** 当前是手机验证码登录 */
    private var mIsPhoneLogin = false
    /**
     * Parsed once per fragment; both agreement links are drawn in this colour.
     */
    private val mClickTxtColor = Color.parseColor("#ff6900")

    override fun getLayoutId() = R.layout.dialog_dh_login_view

    override fun initData() {
        super.initData()
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java, this)
    }

    override fun onViewCreate() {
        setDialogCancelable(false)
        mDHConfig = DHSDKHelp.getInstance().mAppConfig
        mDataBind?.apply {
            action = this@DHLoginDialogFragment
            // 按钮和它的文字同在一个框里，整框显示或隐藏
            (imgBtnQq.parent as View).visibility = if (mDHConfig?.isQQLogin == true) View.VISIBLE else View.GONE
            (imgBtnWechat.parent as View).visibility = if (mDHConfig?.isWechatLogin == true) View.VISIBLE else View.GONE
            // LinkMovementMethod makes the ClickableSpans from getDealSpan respond to taps, and
            // the transparent highlight hides the pressed-link background.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.text = getDealSpan()
            tvAgreement.highlightColor = Color.TRANSPARENT
        }
        // Starts on the account tab, which also sets mIsPhoneLogin to false.
        switchTab(false)
        // 一键登录先检查环境
        oneKeyLoginUtils = mDHConfig?.let { OneKeyLoginUtils(activity, it, this) }
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.img_back -> listener.onBackClick()
            R.id.img_close -> dismissDialog()
            // The service icon and the help icon both open the same service dialog as a child.
            R.id.img_btn_service, R.id.iv_btn_help -> DHServiceDialogFragment().showDialog(childFragmentManager)
            R.id.tv_btn_account_login -> switchTab(false)
            R.id.tv_btn_phone_login -> switchTab(true)
            R.id.lay_agreement -> {
                // Each tap flips the flag and swaps the checkbox image to match; the flag starts
                // unchecked.
                mIsSelect = !mIsSelect
                mDataBind?.imgSelect?.setImageResource(if (mIsSelect) R.mipmap.ic_select_on else R.mipmap.ic_select_off)
            }
            // Sends a code to the phone tab's number with type 0, the same type that registration
            // uses.
            R.id.tv_btn_send_code -> sendVerifyCode(viewModel, "${mDataBind?.editPhone?.text}".trim(), 0)
            // The agreement check comes first; only then does mIsPhoneLogin choose which tab's
            // fields are read.
            R.id.tv_btn_login -> when {
                !mIsSelect -> showToast(getString(R.string.str_agree_hint))
                mIsPhoneLogin -> phoneLogin()
                else -> accountLogin()
            }
            // One-key login is also blocked until the agreement is ticked. If mDHConfig was null,
            // no helper exists and the tap does nothing.
            R.id.img_btn_phone -> if (mIsSelect) oneKeyLoginUtils?.onLoginClick() else showToast(getString(R.string.str_agree_hint))
            R.id.img_btn_qq -> listener.onQQClick()
            R.id.img_btn_wechat -> listener.onWeChatClick()
            // The register dialog gets this fragment so that it can call loginWithAccount after a
            // successful sign-up.
            R.id.tv_btn_register -> DHRegisterDialogFragment(this).showDialog(childFragmentManager)
            R.id.tv_btn_forgot_pwd -> DHForgotPwdDialogFragment().showDialog(childFragmentManager)
        }
    }

    /**
     * 账号密码登录（注册成功后也用新账号登录）
     */
    fun loginWithAccount(account: String, pwd: String) {
        // Login type 3 carries account and password; phoneLogin uses 4 and the one-key token uses
        // 5.
        observeLogin(viewModel?.login(3, account = account, pwd = pwd))
    }

    private fun accountLogin() {
        val account = "${mDataBind?.editAccount?.text}".trim()
        val pwd = "${mDataBind?.editPwd?.text}".trim()
        // 先查账号，再查密码
        if (!isValidAccount(account)) {
            showToast("请输入6至16位字母、数字或下划线账号")
        } else if (!isValidPwd(pwd)) {
            showToast("请输入6至16位数字和字母密码")
        } else {
            loginWithAccount(account, pwd)
        }
    }

    private fun phoneLogin() {
        val phone = "${mDataBind?.editPhone?.text}".trim()
        val code = "${mDataBind?.editCode?.text}".trim()
        // Only emptiness is checked here, unlike the format checks in accountLogin.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号")
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
        } else {
            observeLogin(viewModel?.login(4, mobile = phone, code = code))
        }
    }

    /**
     * Shows loading, then hides it on each emission of the result. Success notifies the listener
     * with the user data and closes the dialog; failure shows the message from the response.
     */
    private fun observeLogin(result: MutableLiveData<HttpRespondBean<UserInfoBean>>?) {
        showLoading()
        // 登录成功时 model 已缓存用户
        result?.observe(this) {
            dismissLoading()
            if (it != null && it.isSuccess) {
                showToast("登录成功")
                // The listener runs before dismissDialog, while the dialog is still attached.
                listener.onLoginSuccess(it.data)
                dismissDialog()
            } else {
                showToast(it?.msg)
            }
        }
    }

    /**
     * With phone=true, groupCode and view02 show and groupPwd and view01 hide. view01 and view02
     * switch between VISIBLE and INVISIBLE, keeping their space, while the groups use GONE.
     */
    private fun switchTab(phone: Boolean) {
        mIsPhoneLogin = phone
        mDataBind?.apply {
            groupPwd.visibility = if (phone) View.GONE else View.VISIBLE
            groupCode.visibility = if (phone) View.VISIBLE else View.GONE
            view01.visibility = if (phone) View.INVISIBLE else View.VISIBLE
            view02.visibility = if (phone) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * OneKeyLoginUtils delivers the token here. observeLogin shows loading again and hides it when
     * the login result arrives.
     */
    override fun onAuthSuccess(token: String) {
        observeLogin(viewModel?.login(5, token = token))
    }

    override fun onAuthFail() {
        // 失败原因已由 OneKeyLoginUtils 提示
        dismissLoading()
    }

    override fun onStartAuth() {
        // Stays up while the one-key flow runs; onAuthFail or the login result after onAuthSuccess
        // hides it.
        showLoading()
    }

    private fun getDealSpan(): SpannableString {
        // Both bracketed titles must appear literally in this text, because addLink finds them
        // with indexOf.
        val spannable = SpannableString("已阅读并同意《用户协议》和《隐私政策》")
        // The URL lambda is evaluated at click time, so it reflects mDHConfig when the link is
        // tapped, not when the span is built.
        addLink(spannable, "《用户协议》", "服务协议") { mDHConfig?.agreement }
        addLink(spannable, "《隐私政策》", "隐私政策") { mDHConfig?.privacy }
        return spannable
    }

    private fun addLink(spannable: SpannableString, word: String, title: String, url: () -> String?) {
        // indexOf returns the first match; a missing word gives -1, and setSpan then throws.
        val start = spannable.indexOf(word)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A null URL opens the page with an empty string.
                    DHWebActivity.start(mContext, title, url() ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mClickTxtColor
                    // Keeps the link colour but drops the default underline.
                    ds.isUnderlineText = false
                }
            },
            start,
            start + word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * 发送验证码（登录、注册、忘记密码共用）
 * @param type 验证码类型 0 登录/注册/绑定  1 修改密码
 */
internal fun DHBaseDialogFragment<*>.sendVerifyCode(viewModel: DHSDKViewModel?, phone: String, type: Int) {
    // An empty phone stops here with a toast, before any loading is shown.
    if (TextUtils.isEmpty(phone)) {
        showToast("请输入手机号")
        return
    }
    showLoading()
    viewModel?.sendCode(phone, type)?.observe(this) {
        dismissLoading()
        // Success shows a fixed message; otherwise it shows the response's message, or null when
        // there is no response.
        showToast(if (it != null && it.isSuccess) "验证码已发送" else it?.msg)
    }
}
