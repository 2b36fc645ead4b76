/*
 * A real-name verification dialog: the user must tick the agreement box and enter a name and ID
 * number that pass local checks before realNameAttestation is requested. On a successful reply it
 * marks the cached user in DHSDKHelp as verified, calls resultListener.onSuccess and closes. On a
 * failed reply it calls onFail and shows the server message. The agreement line holds two
 * clickable ranges that open web pages from the app config, which onViewCreate stores in
 * mDHConfig. viewModel is obtained in initData and used only by attestationAction.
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
import com.soldevel.sdk.R
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.isValidIdNum
import com.soldevel.sdk.databinding.DialogDhAttestationMainBinding
import com.soldevel.sdk.listener.IDHCommonResultListener
import com.soldevel.sdk.ui.DHBaseDialogFragment
import com.soldevel.sdk.ui.DHWebActivity

/*
 * 实名认证对话框
 * */
class DHRealAttestationDialogFragment : DHBaseDialogFragment<DialogDhAttestationMainBinding>() {
    /**
     * Agreement checkbox state, flipped by taps on layAgreement; input is validated only while it
     * is true.
     */
    private var mIsSelect = false
    private var viewModel: DHSDKViewModel? = null
    private val mClickTxtColor = Color.parseColor("#ff6900")
    /**
     * Receives onSuccess after a successful reply or onFail after a failed one; input rejected
     * locally calls neither.
     */
    var resultListener: IDHCommonResultListener? = null
    private var mDHConfig: DHConfig? = null

    private fun attestationAction(name: String, idCard: String) {
        showLoading()
        viewModel?.realNameAttestation(name, idCard)?.observe(this, {
            dismissLoading()
            if (it != null && it.isSuccess) {
                // The cached userInfo is changed in place, with isRealAuth set to 1 and the
                // submitted name, then assigned back; when no user is cached, null is assigned.
                DHSDKHelp.getInstance().let { sdk ->
                    DHSDKHelp.getInstance().userInfo?.apply {
                        isRealAuth = 1
                        realname = name
                    }.let { info ->
                        sdk.userInfo = info
                    }
                }
                showToast("认证完成")
                resultListener?.onSuccess()
                // The only close in this class happens after success, so after a failure the user
                // stays in the dialog and can retry.
                dismissDialog()
            } else {
                resultListener?.onFail()
                showToast(it?.msg)
            }
        })
    }


    private fun getDealSpan(): SpannableString {
        val sb = StringBuilder()
        sb.append("已阅读并同意")
        // Span offsets come from the builder as text is appended: the lead-in has 6 characters, so
        // the first link spans 6 to 12, "和" sits at 12, and the second link spans 13 to 19.
        val start1 = sb.length
        sb.append("《用户协议》")
        val end1 = sb.length
        sb.append("和")
        val start2 = sb.length
        sb.append("《隐私政策》")
        val end2 = sb.length
        val spannable = SpannableString(sb.toString())
        spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // An empty URL is passed when the config or its agreement link is missing;
                        // mDHConfig is read at click time, not when the span is built.
                        DHWebActivity.start(mContext, "服务协议", mDHConfig?.agreement ?: "")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The colour is set after the default link state so that orange replaces
                        // the link colour, and the underline is turned off.
                        super.updateDrawState(ds)
                        ds.color = mClickTxtColor
                        ds.isUnderlineText = false
                    }
                },
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        DHWebActivity.start(mContext, "隐私政策", mDHConfig?.privacy ?: "")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = mClickTxtColor
                        ds.isUnderlineText = false
                    }
                },
                start2,
                end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun getLayoutId() = R.layout.dialog_dh_attestation_main

    override fun initData() {
        super.initData()
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java, this)
    }

    override fun onViewCreate() {
        // The dialog is made non-cancelable, which leaves dismissDialog after a successful
        // verification as its only exit in this class.
        setDialogCancelable(false)
        mDHConfig = DHSDKHelp.getInstance().mAppConfig
        mDataBind?.tvAgreement?.apply {
            // ClickableSpans only receive taps with LinkMovementMethod set; the transparent
            // highlight hides the tint that a tapped link would otherwise leave.
            movementMethod = LinkMovementMethod.getInstance()
            text = getDealSpan()
            highlightColor = Color.TRANSPARENT
        }
        mDataBind?.layAgreement?.setOnClickListener {
            mIsSelect = !mIsSelect
            mDataBind?.imgSelect?.setImageResource(if (mIsSelect) R.mipmap.ic_select_on else R.mipmap.ic_select_off)
        }
        mDataBind?.tvBtnAttestation?.setOnClickListener {
            if (mIsSelect) {
                // The checks run in order (name, ID number, then ID format) and stop at the first
                // failure with its own toast; nothing is sent until all of them pass.
                val name = "${mDataBind?.editRealName?.text}".trim()
                val idCard = "${mDataBind?.editIdCard?.text}".trim()
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入真实姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast("请输入身份证号码")
                    return@setOnClickListener
                }
                if (!isValidIdNum(idCard)) {
                    showToast("身份证号码格式有误")
                    return@setOnClickListener
                }
                attestationAction(name, idCard)
            } else {
                // If the agreement is not ticked, the input fields are not examined at all.
                showToast(getString(R.string.str_agree_hint))
            }
        }
    }

}
