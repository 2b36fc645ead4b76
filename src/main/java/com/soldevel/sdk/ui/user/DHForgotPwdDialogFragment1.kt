/*
 * A password reset step for the given phone, with two new password fields and a show/hide toggle
 * for each. initData obtains the view model, and onViewCreate binds this fragment as the click
 * action and starts both fields hidden. On a valid submit, updatePwd sends the new password with
 * the phone and observes the response. On success it closes this fragment and also mDialog, the
 * dialog passed in by the caller, so both reset steps close together.
 */
package com.soldevel.sdk.ui.user

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.soldevel.sdk.R
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.common.isValidPwd
import com.soldevel.sdk.databinding.DialogDhForgotPwdDialog1Binding
import com.soldevel.sdk.ui.DHBaseDialogFragment

/**
 * 忘记密码
 */
class DHForgotPwdDialogFragment1(
    val phone: String,
    val mDialog: DHBaseDialogFragment<*>
) : DHBaseDialogFragment<DialogDhForgotPwdDialog1Binding>() {

    /**
     * This stays null until initData runs, and updatePwd sends no request while it is null.
     */
    private var viewModel: DHSDKViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_dh_forgot_pwd_dialog1
    }

    override fun initData() {
        super.initData()
        viewModel = BaseViewModel.getViewModel(
            DHSDKViewModel::class.java, this
        )
    }

    /**
     * Clicks reach here through the action variable set in onViewCreate.
     */
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_btn_forgot_pwd -> {
                val pwd = mDataBind?.editPwd?.text.toString().trim()
                val pwd1 = mDataBind?.editPwd1?.text.toString().trim()
                // The checks run in order: empty, then format, then match. Only the first field is
                // checked against the format, and the second only has to equal it. For example,
                // "abc123" and "abc124" pass the first two checks and fail on the mismatch.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码")
                } else if (!isValidPwd(pwd)) {
                    showToast("请输入6至16位数字和字母密码")
                } else if (TextUtils.equals(pwd, pwd1)) {
                    updatePwd(pwd)
                } else {
                    showToast("两次输入密码不一样!")
                }
            }
            R.id.iv_btn_pwd_state -> {
                val editText = mDataBind?.editPwd ?: return
                // The visible type is the one setPwdOnState(true) writes. Any other type, including
                // the initial hidden one, switches to visible.
                if (editText.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {  //on
                    setPwdOnState(true, editText)
                    mDataBind?.ivBtnPwdState?.setImageResource(R.mipmap.ic_pwd_on)
                } else {
                    setPwdOnState(false, editText)
                    mDataBind?.ivBtnPwdState?.setImageResource(R.mipmap.ic_pwd_off)
                }
            }
            // This works like the first toggle, but each icon follows only its own field.
            R.id.iv_btn_pwd1_state -> {
                val editText = mDataBind?.editPwd1 ?: return
                if (editText.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {  //on
                    setPwdOnState(true, editText)
                    mDataBind?.ivBtnPwd1State?.setImageResource(R.mipmap.ic_pwd_on)
                } else {
                    setPwdOnState(false, editText)
                    mDataBind?.ivBtnPwd1State?.setImageResource(R.mipmap.ic_pwd_off)
                }
            }
        }
    }

    override fun onViewCreate() {
        mDataBind?.action = this
        mDataBind?.let {
            // Both fields start in the hidden type, so the first tap on either toggle reveals the
            // text.
            setPwdOnState(false, it.editPwd)
            setPwdOnState(false, it.editPwd1)
        }
    }

    private fun setPwdOnState(pwdOnState: Boolean, et: EditText) {
        et.inputType =
            if (pwdOnState) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Changing inputType can move the cursor, so it is put back at the end of the current
        // text.
        et.setSelection(et.text.length)
    }

    private fun updatePwd(pwd: String) {
        showLoading()
        if (viewModel == null) return
        viewModel!!.updatePassword(pwd, phone = phone).observe(
            this
        ) { bean: HttpRespondBean<*>? ->
            dismissLoading()
            // A null response or a failed one shows the response message and leaves the dialogs
            // open for another try.
            if (bean != null && bean.isSuccess) {
                showToast("密码修改成功")
                dismissDialog()
                mDialog.dismissDialog()
            } else {
                showToast(bean?.msg)
            }
        }
    }
}
