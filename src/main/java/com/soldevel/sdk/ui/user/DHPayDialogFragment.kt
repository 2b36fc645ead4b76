/*
 * A bottom-anchored payment dialog for one PayParam, where the user picks WeChat, Alipay or wallet
 * and then taps the pay button. setPayType changes the highlight and labels and stores the chosen
 * channel in payWay, which onViewClick reads to pick a path. Wallet payments go through a
 * confirmation dialog to payWithWallet. The other channels go through payCreateOrder, which hands
 * the created order to DHPayHelper. initData must run first: it selects WeChat and gets the view
 * model, and both request methods need that view model.
 */
package com.soldevel.sdk.ui.user

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.soldevel.sdk.R
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.common.DHPayHelper
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.databinding.DialogDhPayBinding
import com.soldevel.sdk.ui.DHBaseDialogFragment
import com.soldevel.sdk.ui.dialog.DHPayAffirmDialog

/**
 * The host activity is the lifecycle owner of both payment observers, so results arrive while the
 * activity, not this dialog, is alive.
 */
class DHPayDialogFragment(private val activity: FragmentActivity,
                          private val param: PayParam) : DHBaseDialogFragment<DialogDhPayBinding>() {


    /**
     * Empty until initData selects WeChat, then set by setPayType; it decides which branch the pay
     * button takes.
     */
    private var payWay: String = ""

    private var viewModel: DHSDKViewModel? = null


    // Checks whether the Alipay SDK is available at runtime
    private fun isAlipay(): Boolean {
        // Referencing a PayTask member loads the class; when the Alipay library is absent the
        // runtime throws NoClassDefFoundError, which becomes false.
        return try {
            PayTask.h
            true
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    private fun payCreateOrder() {
        showLoading()
        // The pay button is disabled while the request is pending so repeated taps cannot start
        // another order; the observer enables it again whatever the result.
        mDataBind?.tvBtnPay?.isClickable = false
        viewModel?.createOrder(payWay, param)?.observe(activity, {
            mDataBind?.tvBtnPay?.isClickable = true
            if (it != null && it.isSuccess) {
                val order = it.data
                if (order != null) {
                    // Only a successful reply that carries an order goes on to payment; a success
                    // with null data just ends the loading state.
                    DHPayHelper.getInstance().payAction(this, payWay, activity, order)
                }
            } else {
                showToast(it.msg)
            }
            dismissLoading()
        })
    }

    private fun payWithWallet() {
        showLoading()
        mDataBind?.tvBtnPay?.isClickable = false
        viewModel?.payWithWallet(payWay, param)?.observe(activity, {
            dismissLoading()
            mDataBind?.tvBtnPay?.isClickable = true
            if (it != null && it.isSuccess) {
                showToast("支付成功")
                DHCoreSDK.getUserInfo().observe(this, {
                })
            } else if (it != null && it.code == 146001) {
                // A failure with code 146001 is shown as an insufficient wallet balance and opens
                // a top-up dialog as a child, with this dialog recorded as its parent.
                showToast("钱包余额不足！")
                DHWalletTopupDialogFragment().apply {
                    mParentDialog = this@DHPayDialogFragment
                }.showDialog(childFragmentManager)
            } else {
                showToast(it.msg)
            }
        })
    }

    private fun setPayType(payway: String) {
        mDataBind?.apply {
            // All three highlights are hidden first so that exactly one shows after a known
            // channel is chosen; an unknown value leaves none shown but is still stored in payWay.
            imagePayAlipayBg.visibility = View.INVISIBLE
            imagePayWechatBg.visibility = View.INVISIBLE
            imagePayWalletBg.visibility = View.INVISIBLE
            when (payway) {
                DHPayHelper.PAY_WAY_WALLET -> {
                    // The wallet labels the same param.price in 乐币, while WeChat and Alipay label
                    // it in 元.
                    textMoney.text = "${param.price}乐币"
                    imagePayWalletBg.visibility = View.VISIBLE
                    tvBtnPay.text = "使用钱包支付${param.price}乐币"
                }
                DHPayHelper.PAY_WAY_WECHAT -> {
                    textMoney.text = "${param.price}元"
                    imagePayWechatBg.visibility = View.VISIBLE
                    tvBtnPay.text = "使用微信支付${param.price}元"
                }
                DHPayHelper.PAY_WAY_ALIPAY -> {
                    textMoney.text = "${param.price}元"
                    imagePayAlipayBg.visibility = View.VISIBLE
                    tvBtnPay.text = "使用支付宝支付${param.price}元"
                }
            }

        }
        payWay = payway
    }


    override fun getLayoutId() = R.layout.dialog_dh_pay

    override fun initData() {
        super.initData()
        // WeChat is the default, so payWay is never empty once the dialog is set up.
        setPayType(DHPayHelper.PAY_WAY_WECHAT)
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java, activity)
        mDataBind?.apply {
            textGameName.text = param.productName
            textMoney.text = "${param.price}元"
        }
        // Unavailable channels only have their option views hidden; payWay and the click handling
        // are left unchanged.
        if (!isAlipay()) {
            mDataBind?.apply {
                imagePayAlipayBg.visibility = View.INVISIBLE
                tvAlipay.visibility = View.INVISIBLE
            }
        }
        // Comparing with true also hides the wallet when mAppConfig is null.
        if (DHSDKHelp.getInstance().mAppConfig?.hasWallet() != true) {
            mDataBind?.apply {
                imagePayWalletBg.visibility = View.INVISIBLE
                tvWallet.visibility = View.INVISIBLE
            }
        }
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_wechat -> setPayType(DHPayHelper.PAY_WAY_WECHAT)
            R.id.tv_alipay -> setPayType(DHPayHelper.PAY_WAY_ALIPAY)
            R.id.tv_wallet -> setPayType(DHPayHelper.PAY_WAY_WALLET)
            R.id.tv_btn_pay -> {
                // Wallet payments need a second confirmation; payWithWallet runs only from the
                // confirm dialog's onPayClick, while the other channels create an order at once.
                if (payWay == DHPayHelper.PAY_WAY_WALLET) {
                    DHPayAffirmDialog(mContext).apply {
                        message = "确定使用钱包支付 ${param.price}乐币 吗？"
                        onDialogClickListener = object : DHPayAffirmDialog.OnDialogClickListener {
                            override fun onPayClick() {
                                payWithWallet()
                            }
                        }
                    }.show()
                } else {
                    payCreateOrder()
                }
            }
        }
    }


    override fun onViewCreate() {
        mDataBind?.setAction(this)
        setDialogSize(0, 0)
        setWindowGravity(Gravity.BOTTOM)
        setWindowAnimation(R.style.AnimUp)
    }
}
