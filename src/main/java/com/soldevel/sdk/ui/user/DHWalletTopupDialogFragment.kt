/*
 * Shows a bottom-anchored top-up dialog where the user either picks a preset product from a
 * four-column grid or types a custom amount, then chooses a payment channel and pays. initData
 * picks the default channel, hides Alipay when its SDK class cannot be loaded, and starts
 * observing the product list and the user's balance. The products fill listResult, which mAdapter
 * also reads. The pay button sends either the selected product id or "0" plus the typed amount to
 * walletTopUp, and the returned order id goes to DHPayHelper. A confirmed result closes this
 * dialog and mParentDialog and then reloads the balance.
 */
package com.soldevel.sdk.ui.user

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alipay.sdk.app.PayTask
import com.soldevel.sdk.R
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.common.DHPayHelper
import com.soldevel.sdk.databinding.DialogDhWalletTopupBinding
import com.soldevel.sdk.entity.UserWalletEntity
import com.soldevel.sdk.ui.DHBaseDialogFragment
import com.soldevel.sdk.ui.DHPayWebView
import com.soldevel.sdk.ui.dialog.DHPayResultDialog
import com.soldevel.sdk.ui.user.adapter.DHUserWalletAdapter

class DHWalletTopupDialogFragment : DHBaseDialogFragment<DialogDhWalletTopupBinding>() {

    /**
     * Set only on the non-Alipay branch of topUpAction. onResume consumes it once to show the
     * result dialog when the user comes back to this fragment.
     */
    private var mIsPayAction: Boolean = false
    private lateinit var mAdapter: DHUserWalletAdapter
    /**
     * Outer dialog that is dismissed together with this one after the user confirms a payment
     * result.
     */
    var mParentDialog: DHBaseDialogFragment<*>? = null
    private val PAY_WAY_WECHAT = "wechat"
    private val PAY_WAY_ALIPAY = "alipay"
    /**
     * Current channel. Only setPayType writes it, and payAction and topUpAction read it.
     */
    private var payWay: String = ""
    private var viewModel: DHSDKViewModel? = null
    /**
     * Backing list shared with mAdapter. loadData replaces its contents in place, so the adapter
     * keeps reading the same list object.
     */
    private val listResult = java.util.ArrayList<UserWalletEntity>()

    override fun getLayoutId() = R.layout.dialog_dh_wallet_topup

    override fun initData() {
        super.initData()
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java, this)
        // This local shadows the field, and setPayType stores the final choice into the field.
        // WeChat is the default and becomes the only choice when the Alipay row is hidden.
        var payWay: String = PAY_WAY_WECHAT
        if (isAlipay()) {
            payWay = PAY_WAY_ALIPAY
        } else {
            mDataBind?.layLinearAlipay?.visibility = View.GONE
        }
        setPayType(payWay)
        loadData()
        getUserInfo()
    }

    fun onViewClick(view: View, v: Int) {
        when (view.id) {
            R.id.lay_linear_alipay -> setPayType(PAY_WAY_ALIPAY)
            R.id.lay_linear_wx -> setPayType(PAY_WAY_WECHAT)
            R.id.tv_btn_record -> {
                getActivity()?.let {
                    val dialog =
                        DHTopUpRecordDialogFragment()
                    dialog.showDialog(this.childFragmentManager)
                }
            }

            // A selected grid item takes priority. With currentPosition 2, the id of listResult[2]
            // is sent with count 0. With -1, id stays "0" and text such as " 50 " is trimmed to
            // 50. Text that fails to parse leaves count at 0, which payAction then rejects with a
            // toast.
            R.id.tv_btn_pay -> {
                var id = "0"
                var count = 0
                if (mAdapter.currentPosition >= 0) {
                    id = listResult[mAdapter.currentPosition].id
                } else {
                    var editCount = mDataBind?.editCustomMoney?.text
                    try {
                        count = editCount.toString().trim().toInt()
                    } catch (e: NumberFormatException) {
                    }
                }
                payAction(id, count)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (mIsPayAction) {
            // Cleared before the dialog is shown, so a later resume does not show it again.
            mIsPayAction = false

            showPaySuccessDialog("")
        }
    }

    private fun getUserInfo() {
        val userInfo = DHCoreSDK.getUserInfo()

        userInfo.observe(this, Observer { bean ->
            if (bean != null) {
                mDataBind?.tvCurrentMoney?.setText("可用余额：" + bean.money + "乐币")
            }
        })
    }

    override fun onViewCreate() {
        mDataBind?.apply {
            this.action = this@DHWalletTopupDialogFragment
        }

        this.setDialogSize(0, 0)
        this.setWindowGravity(Gravity.BOTTOM)
        setWindowAnimation(R.style.AnimUp)

        mAdapter = DHUserWalletAdapter(mContext,listResult)

        mDataBind?.recyclerMoney?.let {
                // Four columns with vertical scrolling turned off.
                it.setLayoutManager(object : GridLayoutManager(mContext, 4) {
                    override fun canScrollVertically(): Boolean {
                        //禁止滚动
                        return false
                    }
                })

            (it.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

            it.adapter = mAdapter
        }

        mAdapter.setOnItemClickListener(object : DHUserWalletAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: UserWalletEntity) {
                hideSoftInput()
            }
        })

        // Focusing the custom amount field clears the grid selection, so the pay button falls back
        // to the typed amount.
        mDataBind?.editCustomMoney?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mAdapter.currentPosition = -1
            }
        }
    }

    private fun isAlipay(): Boolean {
        // Alipay support is detected by touching a class from its SDK. A NoClassDefFoundError
        // means that SDK is not bundled.
        try {
            // 访问支付宝SDK类，缺失时视为不支持支付宝
            PayTask.h
            return true
        } catch (e: NoClassDefFoundError) {
            return false
        }
    }

    private fun loadData() {

        // Each emission with non-null data replaces the whole list. A null bean or null data
        // leaves the current grid as it is.
        viewModel?.getProducts()?.observe(this, Observer { bean ->
            if(bean != null){
                var resultList =  bean.data
                if(resultList != null){
                    listResult.clear()
                    listResult.addAll(resultList)
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

    }

    private fun hideSoftInput() {
        if (mDataBind == null) return
        var editText = mDataBind?.editCustomMoney;
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus()
            //得到InputMethodManager的实例
            val inputMethodManager =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //如果输入法在窗口上已经显示，则隐藏
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    private fun payAction(goodsId: String, payValue: Int) {

        // Id "0" marks a custom amount, so only that path needs a positive value. A preset id
        // passes even with payValue 0.
        if (TextUtils.equals(goodsId, "0") && payValue <= 0) {
            showToast("充值金额必须大于0")
            return
        }

        showLoading()
        // The loading indicator is dismissed on every emission, including null ones. Only a
        // successful bean's data is used as the order id.
        viewModel?.walletTopUp(goodsId, payValue.toString(), payWay)?.observe(this, Observer { bean ->
            dismissLoading()
            if(bean != null){
                if(bean.isSuccess){
                    this.topUpAction(bean.data!!)
                }else{
                    showToast(bean.msg)
                }
            }
        })
    }


    /**
     * Sets both icons' selected state to match the channel and then stores the channel. An
     * unrecognised value is stored without changing the icons.
     */
    private fun setPayType(payWay: String) {
        mDataBind?.let {
            if(payWay == PAY_WAY_WECHAT){
                it.imgWx.setSelected(true)
                it.imgAlipay.setSelected(false)
            }else if(payWay == PAY_WAY_ALIPAY){
                it.imgWx.setSelected(false)
                it.imgAlipay.setSelected(true)
            }
        }

        this.payWay = payWay
    }


    /**
     * Alipay maps to payType 1 and anything else maps to 2. Only the second case arms
     * mIsPayAction, so that path also shows the result dialog from onResume.
     */
    private fun topUpAction(orderId: String) {

        getActivity()?.let {
            val payType: Int;
            if (TextUtils.equals(payWay, PAY_WAY_ALIPAY)) {
                payType = 1
            } else {
                mIsPayAction = true
                payType = 2
            }

            DHPayHelper.getInstance().payAction(payType, it, orderId, object : DHPayWebView.OnPayCallback {
                override fun onPaySuccess() {
                    showPaySuccessDialog("支付完成！\n若3分钟内未到账请联系客服！")
                }

                override fun onPayFail() {
                }
            })
        }
    }

    /**
     * Called with an empty title from onResume and with a completion message from the pay
     * callback.
     */
    private fun showPaySuccessDialog(title: String) {
        var resultDialog = DHPayResultDialog(mContext)
        resultDialog.titleTip = title
        resultDialog.onDialogClickListener = object : DHPayResultDialog.OnPayResultListener {
            // Dismisses the parent dialog first, then this dialog, and finally reloads the
            // balance.
            override fun onPayOkClick() {
                mParentDialog?.dismissDialog()
                dismissDialog(mDataBind?.editCustomMoney)

                getUserInfo()
            }
        }

        resultDialog.show()
    }
}
