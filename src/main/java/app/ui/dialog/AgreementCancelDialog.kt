/*
 * Agreement-cancel dialog whose title click dismisses the dialog and ends the process. It inflates
 * its layout in createView and attaches the click handler in setupWindow. BaseDialog's constructor
 * calls both, before this class's own field initializers run.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.util.ScreenUtils
import com.dalvania.zl.mi.App
import com.dalvania.zl.mi.R
import com.dalvania.zl.mi.databinding.DialogCancelAgreementBinding
import kotlin.system.exitProcess

class AgreementCancelDialog(context: Context) : BaseDialog(context, R.style.AppTheme_Dialog_NoTitle) {
    private var binding: DialogCancelAgreementBinding? = null

    override fun createView(): View? {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.dialog_cancel_agreement, null, false)
        return binding?.root
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)

        setCancelableOutside(true)
        // Width is 88% of the screen width, for example 1080 px gives 950; a height of 0 wraps
        // content.
        setWindowSize((ScreenUtils.getScreenWidth(App.getInstance()) * 0.88F).toInt(), 0)

        binding?.apply {
            titleText?.setOnClickListener{ exitApp(it)}
        }
    }

    private fun exitApp(v:View){
        dismiss()
        // Terminates the whole process with status 0, so nothing after this line runs.
        exitProcess(0)
    }
}
