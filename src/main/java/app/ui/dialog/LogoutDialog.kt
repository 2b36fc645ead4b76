/*
 * Logout confirmation dialog with configurable message and button text. It inflates its binding in
 * createView, wires both buttons in setupWindow during BaseDialog's constructor, and writes the
 * texts in onBind when the dialog is created. Each button dismisses the dialog first and then
 * notifies the optional Listener.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.util.ScreenUtils
import com.dalvania.zl.mi.App
import com.dalvania.zl.mi.R
import com.dalvania.zl.mi.databinding.DialogQuitLoginBinding

class  LogoutDialog(context: Context, private val quitMessage:String = "确定退出当前账号吗？",private val okButtonText:String = "退出") :  BaseDialog(context, R.style.AppTheme_Dialog_NoTitle) {
    /**
     * When null, either button only dismisses the dialog.
     */
    private  var listener: Listener? = null

    private var binding:DialogQuitLoginBinding? = null

    override fun createView(): View? {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.dialog_quit_login, null, false)
        return binding?.root
    }

    override fun onBind() {
        super.onBind()
        binding?.apply {
            titleText?.text = quitMessage
            cancelButton?.text = okButtonText
        }
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)

        setCancelableOutside(true)
        // For example, a 720 px wide screen gives 633 px, because 633.6 is truncated.
        setWindowSize((ScreenUtils.getScreenWidth(App.getInstance()) * 0.88F).toInt(), 0)

        binding?.apply {
            // The confirm button maps to onConfirm and the cancel button to onCancel.
            confirmButton?.setOnClickListener{handleConfirmClick(it)}
            cancelButton?.setOnClickListener {handleCancelClick(it)}
        }
    }

    private fun handleCancelClick(v:View) {
        // Dismisses before calling back, so the listener runs with the dialog already closed.
        dismiss()
        listener?.onCancel()
    }

    private fun handleConfirmClick(v:View) {
        dismiss()
        listener?.onConfirm()
    }

    fun setListener(listener:Listener?){
        this.listener = listener
    }
}
