/*
 * A modal loading dialog with a spinning image and an optional tip text. showLoad starts the spin
 * animation only if the dialog is not already showing, then shows it. The overridden dismiss,
 * which dismissLoad also uses, stops the animation before closing. The animation is loaded on
 * first use and cached.
 */
package com.soldevel.sdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.soldevel.sdk.R

/**
 * 加载数据提示
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.dh_alert_dialog) {

    private val mContext: Context
    /**
     * Null or empty hides the tip view, and any other text shows it.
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

    private var mImgViewProgress: ImageView? = null
    private var mTipTextView: TextView? = null
    private var jumpAnimation: Animation? = null
    /**
     * The animation is loaded from mContext the first time and kept in jumpAnimation, so later
     * showLoad calls reuse the same object.
     */
    private val loadAnimation: Animation
        get() {
            if (jumpAnimation == null) {
                jumpAnimation =
                    AnimationUtils.loadAnimation(mContext, R.anim.loading_animation)
            }
            return jumpAnimation!!
        }

    init {
        mContext = context
        this.setContentView(R.layout.dialog_dh_loading)
        this.setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        mImgViewProgress = findViewById(R.id.img_view_progress)
        mTipTextView = findViewById(R.id.tip_text_view)
    }

    /**
     * Clearing the animation here means every close through dismiss stops the spinner, so a later
     * showLoad starts it fresh.
     */
    override fun dismiss() {
        mImgViewProgress?.clearAnimation()
        super.dismiss()
    }

    fun dismissLoad() {
        this.dismiss()
    }

    fun showLoad() {
        // An already visible dialog keeps its running animation instead of restarting it, but show
        // is still called.
        if (!this.isShowing) {
            mImgViewProgress?.startAnimation(loadAnimation)
        }
        super.show()
    }
}
