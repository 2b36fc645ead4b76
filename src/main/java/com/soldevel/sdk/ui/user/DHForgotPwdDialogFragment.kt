/*
 * Runs the first step of a password reset. The user sends a code to a phone number, then submits
 * the phone and the code. When the view model's checkCode result reports success, a
 * DHForgotPwdDialogFragment1 is shown as a child dialog with the phone and this fragment. Clicks
 * reach onViewClick through the action variable that onViewCreate sets on the binding.
 */
package com.soldevel.sdk.ui.user

import android.text.TextUtils
import android.view.View
import com.soldevel.sdk.R
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.databinding.DialogDhForgotPwdBinding
import com.soldevel.sdk.ui.DHBaseDialogFragment

/**
 * 忘记密码：验证手机号，下一步设置新密码
 */
class DHForgotPwdDialogFragment : DHBaseDialogFragment<DialogDhForgotPwdBinding>() {

    private var viewModel: DHSDKViewModel? = null

    override fun getLayoutId() = R.layout.dialog_dh_forgot_pwd

    override fun initData() {
        super.initData()
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java, this)
    }

    override fun onViewCreate() {
        mDataBind?.action = this
    }

    fun onViewClick(v: View) {
        // Trimmed once here for every branch; sendVerifyCode itself refuses an empty phone with a
        // toast.
        val phone = "${mDataBind?.editPhone?.text}".trim()
        when (v.id) {
            R.id.btn_back -> dismissDialog()
            R.id.img_btn_service -> DHServiceDialogFragment().showDialog(childFragmentManager)
            // 修改密码的验证码类型为 1
            R.id.tv_btn_send_code -> sendVerifyCode(viewModel, phone, 1)
            R.id.tv_btn_forgot_pwd -> {
                val code = "${mDataBind?.editCode?.text}".trim()
                // Only emptiness is checked, phone before code, so a blank form shows the phone
                // hint first.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号")
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                } else {
                    checkCode(phone, code)
                }
            }
        }
    }

    private fun checkCode(phone: String, code: String) {
        showLoading()
        // The result is observed with this fragment as lifecycle owner, so no callback arrives
        // after the fragment is destroyed.
        viewModel?.checkCode(phone, code, 1)?.observe(this) {
            dismissLoading()
            if (it != null && it.isSuccess) {
                // 验证通过，设置新密码
                DHForgotPwdDialogFragment1(phone, this).showDialog(childFragmentManager)
            } else {
                showToast(it?.msg)
            }
        }
    }
}
