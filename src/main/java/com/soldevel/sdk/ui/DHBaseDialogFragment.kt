/*
 * Base DialogFragment that inflates a data-binding layout chosen by the subclass, gives its window
 * a transparent background and a fixed size, and offers loading, toast, show and dismiss helpers.
 * Android calls onAttach, onCreate, onCreateView and onViewCreated in that order, so mContext, the
 * style and mDataBind are all set before the subclass hooks onViewCreate and then initData run.
 * The window helpers work on dialog's window and do nothing while it is null. One LoadingDialog is
 * created on demand and shown only while this dialog is showing; dismissLoading releases it.
 */
package com.soldevel.sdk.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.soldevel.sdk.R
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.ToastUtil
import com.soldevel.sdk.common.getScreenWidth
import com.soldevel.sdk.ui.dialog.LoadingDialog

/**
 * 自定义弹窗DialogFragment 基类
 */

abstract class DHBaseDialogFragment<VDB : ViewDataBinding> : DialogFragment {
    /*** 数据绑定类 */
    var mDataBind: VDB? = null
        /**
         * Assigned only in onCreateView, so it stays null until the view has been inflated.
         */
        private set
    private var loadDialog: LoadingDialog? = null
    /**
     * Set in onAttach; reading it earlier, for example through showLoading, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    constructor()

    abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog that has not been built yet, and the dialog is built
        // after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dh_alert_dialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root itself; if
        // mDataBind is null, null is returned as the view.
        mDataBind = DataBindingUtil.inflate(
            layoutInflater,
            getLayoutId(), container, false
        )
        return mDataBind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        // Width is 88% of the screen width, truncated, so a 1080 px screen gives 950; a height of
        // 0 maps to WRAP_CONTENT in setDialogSize.
        setDialogSize((getScreenWidth(DHSDKHelp.getInstance().appContext) * 0.88f).toInt(), 0)
        onViewCreate()
        initData()
    }

    open fun initData() {}

    abstract fun onViewCreate()

    /**
     * @param msg 弹窗加载文案 默认为空串
     */
    fun showLoading(msg: String = "") {
        if (loadDialog == null) {
            loadDialog = LoadingDialog(mContext)
        }
        // The message is assigned on every call, but showLoad runs only when the loading dialog is
        // not already up and this dialog is showing; otherwise nothing is shown.
        if (loadDialog?.also { it.message = msg }?.isShowing == false && isShowing) {
            loadDialog?.showLoad()
        }
    }

    fun dismissLoading() {
        if (loadDialog?.isShowing == true) {
            loadDialog?.dismissLoad()
        }
        // Cleared even when it was not showing, so the next showLoading builds a new
        // LoadingDialog.
        loadDialog = null
    }


    fun showToast(message: String?) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches ToastUtil.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message)
        }
    }


    private fun setupWindow() {
        val window = this.dialog?.window
        window?.apply {
            this.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // Drawing the system bar background and setting the status bar color need API 21 or
            // higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 显示弹窗 已显示时不重复显示
     * A shown fragment has a fragment manager at once, before the transaction adds it.
     */
    @Suppress("DEPRECATION")
    fun showDialog(fragmentManager: FragmentManager): Unit {
        // Either check stops a second show, so calling this twice in a row adds the fragment only
        // once.
        if (isShowing || this.fragmentManager != null) {
            return
        }
        // The class's simple name is used as the fragment tag.
        show(fragmentManager, this.javaClass.simpleName)
    }

    /**
     * dialog的 是否显示
     */
    private val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    /**
     * @param isCancelable 是否可以点击外部取消 dialog显示
     */
    fun setDialogCancelable(isCancelable: Boolean): Unit {
        // The outside-touch setting reaches the dialog only if it already exists; setCancelable is
        // also kept on the fragment.
        dialog?.setCanceledOnTouchOutside(isCancelable)
        setCancelable(isCancelable)
    }

    /**
     * @param windowAnimation 设置窗口动画
     */
    fun setWindowAnimation(@StyleRes windowAnimation: Int): Unit {
        dialog?.window?.setWindowAnimations(windowAnimation)
    }

    /**
     * 设置大小
     * 传 0 时默认 MATCH_PARENT、WRAP_CONTENT
     */
    fun setDialogSize(width: Int, height: Int): Unit {
        // A 0 stands for the default: 0 width becomes MATCH_PARENT and 0 height becomes
        // WRAP_CONTENT, while any other value, such as 950, is used as is.
        var widthTemp = width;
        var heightTemp = height;
        val window = this.dialog?.window;
        val params = window?.attributes;
        if (width == 0) {
            widthTemp = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (height == 0) {
            heightTemp = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params?.width = widthTemp;
        params?.height = heightTemp;
        // The changed attributes are assigned back to the window so the new size takes effect.
        window?.attributes = params;
    }

    /**
     * 设置位置
     */
    fun setWindowGravity(position: Int) {
        val window = this.dialog?.window;
        // position takes Gravity constants such as Gravity.BOTTOM.
        window?.setGravity(position);
    }

    /**
     * 弹窗点击确定、取消等操作接口回调
     */
    abstract class OnCustomAlertDialogClickListener {
        /**
         * 确定，提交等操作回调处理
         */
        open fun onOkClick() {}

        /**
         * 取消等操作回调处理
         */
        open fun onCancelClick() {}
    }

    /**
     * 取消等操作，直接消失dialog
     */
    fun back(view: View) {
        // The view argument is not passed on, so this dismisses without hiding the soft keyboard.
        dismissDialog()
    }

    /**
     * @param view 是否在关闭弹窗时携带View 用于隐藏键盘
     * 消失dialog
     */
    fun dismissDialog(view: View? = null) {
        //隐藏软键盘
        if (view != null) {
            // If context is null, the cast to a non-null InputMethodManager throws.
            val inputManager: InputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The keyboard is hidden first, so it is gone before the dialog closes.
        super.dismiss()
    }
}
