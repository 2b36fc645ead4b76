/*
 * Builds a consent dialog that setupWindow sizes to 88% of the screen width and whose four views
 * it wires. The two links open WebActivity with a title and a URL taken from string resources. The
 * two buttons dismiss the dialog and then report the choice to the Listener. Without a listener,
 * the buttons only dismiss.
 */
package dialog

import android.content.Context
import android.view.View
import app.ui.dialog.BaseDialog
import app.util.ScreenUtils
import com.dalvania.zl.dView.WebActivity
import com.dalvania.zl.mi.App
import com.dalvania.zl.mi.R

/**
 * Asks for consent to the user agreement and the privacy policy; both links open WebActivity.
 */
class AgreementDialog(context: Context) : BaseDialog(context, R.style.AppTheme_Dialog_NoTitle) {
    private var listener: Listener? = null

    override fun getLayoutResId(): Int = R.layout.dialog_agreement

    override fun setupWindow(context: Context) {
        super.setupWindow(context)

        // Only the two buttons close it: the user has to choose.
        setCancelableOutside(false)
        // The width comes from the application's screen width; for example, 1080 px × 0.88 =
        // 950.4, which toInt truncates to 950.
        setWindowSize((ScreenUtils.getScreenWidth(App.getInstance()) * 0.88F).toInt(), 0)

        findViewById<View>(R.id.agreement_link).setOnClickListener {
            openPage(R.string.app_agreement_page_title, R.string.sdk_agreement_url)
        }
        findViewById<View>(R.id.privacy_link).setOnClickListener {
            openPage(R.string.app_privacy_page_title, R.string.sdk_privacy_url)
        }
        findViewById<View>(R.id.agree_button).setOnClickListener {
            // Dismissed before the callback, so a listener that opens another dialog or finishes
            // the activity does so after this one is gone.
            dismiss()
            listener?.onAgree()
        }
        findViewById<View>(R.id.disagree_button).setOnClickListener {
            dismiss()
            listener?.onDisagree()
        }
    }

    private fun openPage(titleId: Int, urlId: Int) {
        // Resource ids are resolved here with the dialog's context.
        WebActivity.start(context, context.getString(titleId), context.getString(urlId))
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onAgree()

        fun onDisagree()
    }
}
