/*
 * A payment confirmation dialog that shows an optional message with cancel and OK buttons, and
 * tapping outside it does not close it. The layout and views are bound in init, so the message
 * setter and the buttons work right after construction. Cancel only closes the dialog, while OK
 * first notifies onDialogClickListener and then closes.
 */
package com.soldevel.sdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.soldevel.sdk.R
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.getScreenWidth

/**
 * 支付确认
 */
class DHPayAffirmDialog(context: Context) : Dialog(context, R.style.dh_alert_dialog) {

    private val mContext: Context = context
    var onDialogClickListener: OnDialogClickListener? = null

    private var mTipTextView: TextView? = null

    /**
     * A null or empty message hides the text view, so no blank line is left in the layout.
     */
    var message: String? = null
        set(message) {
            field = message
            if (TextUtils.isEmpty(message)) {
                mTipTextView?.visibility = View.GONE
            } else {
                mTipTextView?.visibility = View.VISIBLE
                mTipTextView?.text = message
            }
        }

    init {
        this.setContentView(R.layout.dialog_dh_pay_affirm)
        this.setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        mTipTextView = findViewById(R.id.textInfo)
        val dialogWindow = window
        val lp: WindowManager.LayoutParams
        if (dialogWindow != null) {
            lp = dialogWindow.attributes
            // The width comes from the SDK's application context, not from this dialog's context.
            // For example, 1080 px gives 864 px.
            val width = getScreenWidth(DHSDKHelp.getInstance().appContext)
            lp.width = (width * 0.80f).toInt()
            dialogWindow.attributes = lp
        }
        findViewById<TextView>(R.id.tv_quit_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_quit_ok).setOnClickListener {
            // The listener runs before dismiss, and a null listener makes OK behave like cancel.
            onDialogClickListener?.onPayClick()
            dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onPayClick()
    }
}
