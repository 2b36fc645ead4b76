package com.soldevel.sdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import android.widget.TextView
import com.soldevel.sdk.R
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.getScreenWidth

/**
 * 支付结果
 */
class DHPayResultDialog(context: Context) : Dialog(context, R.style.dh_alert_dialog) {

    private val mContext: Context
    var onDialogClickListener: OnPayResultListener? = null

    private var mTipTextView: TextView? = null

    // Only updates the title view; the stored value is not changed
    var titleTip: String = ""
        set(value) {
            // An empty value shows the default notice instead. Until this is first set, the view
            // keeps its layout text.
            mTipTextView?.text =
                if (TextUtils.isEmpty(value)) "如若支付成功，3分钟内未到账请联系客服！" else value
        }

    init {
        mContext = context
        this.setContentView(R.layout.dialog_dh_pay_result)
        this.setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        mTipTextView = findViewById(R.id.tv_title)
        val dialogWindow = window
        val lp: WindowManager.LayoutParams
        if (dialogWindow != null) {
            lp = dialogWindow.attributes
            // Throws if the SDK application context has not been set. The width is 80% of the
            // screen, e.g. 720 px gives 576 px.
            val width = getScreenWidth(DHSDKHelp.getInstance().appContext)
            lp.width = (width * 0.80f).toInt()
            dialogWindow.attributes = lp
        }
        // This is the only button. The back key can still cancel the dialog without calling
        // onPayOkClick.
        findViewById<TextView>(R.id.tv_btn_ok).setOnClickListener {
            onDialogClickListener?.onPayOkClick()
            dismiss()
        }
    }

    interface OnPayResultListener {
        fun onPayOkClick()
    }
}
