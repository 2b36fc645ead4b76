/*
 * Collects account, phone, code and password for sign-up, validates them and asks the view model
 * to register. On success it closes itself and calls loginWithAccount on the login dialog it was
 * given, so the same credentials log the user in without retyping. Code sending reuses
 * sendVerifyCode with type 0.
 */
package com.soldevel.sdk.ui.user

import android.text.TextUtils
import android.view.View
import com.soldevel.sdk.R
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.common.isValidAccount
import com.soldevel.sdk.common.isValidPwd
import com.soldevel.sdk.databinding.DialogDhRegisterBinding
import com.soldevel.sdk.ui.DHBaseDialogFragment

/**
 * 注册账号，成功后由登录弹窗用新账号登录
 */
class DHRegisterDialogFragment(
    private val mLoginDialog: DHLoginDialogFragment
) : DHBaseDialogFragment<DialogDhRegisterBinding>() {

    private var viewModel: DHSDKViewModel? = null

    override fun getLayoutId() = R.layout.dialog_dh_register

    override fun initData() {
        super.initData()
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java, this)
    }

    override fun onViewCreate() {
        mDataBind?.action = this
    }

    fun onViewClick(v: View) {
        // Read once before the when, so the send-code and register branches use the same trimmed
        // phone.
        val phone = "${mDataBind?.editPhone?.text}".trim()
        when (v.id) {
            R.id.btn_back -> dismissDialog()
            R.id.tv_btn_send_code -> sendVerifyCode(viewModel, phone, 0)
            R.id.tv_btn_register -> {
                val account = "${mDataBind?.editAccount?.text}".trim()
                val code = "${mDataBind?.editCode?.text}".trim()
                val pwd = "${mDataBind?.editPwd?.text}".trim()
                // 依次检查：账号、手机号、验证码、密码
                if (!isValidAccount(account)) {
                    showToast("请输入6至16位字母、数字或下划线账号")
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号")
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                } else if (!isValidPwd(pwd)) {
                    showToast("请输入6至16位数字和字母密码")
                } else {
                    register(account, phone, code, pwd)
                }
            }
        }
    }

    private fun register(account: String, phone: String, code: String, pwd: String) {
        showLoading()
        viewModel?.register(account, phone, code, pwd)?.observe(this) {
            dismissLoading()
            if (it != null && it.isSuccess) {
                showToast("注册成功")
                // Closed before login starts; the login dialog then shows its own loading and
                // result.
                dismissDialog()
                // Passes the trimmed values just validated rather than reading the fields again.
                mLoginDialog.loginWithAccount(account, pwd)
            } else {
                showToast(it?.msg)
            }
        }
    }
}
