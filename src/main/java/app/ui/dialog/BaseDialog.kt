/*
 * Base for dialogs with a transparent window: the constructor takes a view from createView, or
 * falls back to getLayoutResId, and then calls setupWindow. onBind runs later from onCreate.
 * Subclass overrides of createView and setupWindow therefore execute inside this constructor,
 * before the subclass's own field initializers. Subclasses call setWindowSize and
 * setCancelableOutside from setupWindow.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

abstract class BaseDialog(context: Context, themeId: Int) :
    Dialog(context, themeId) {
    /**
     * The content has to be set before setupWindow so that subclass code there can reach inflated
     * views.
     */
    init {
        val contentView = createView()
        if (contentView != null) {
            setContentView(contentView)
        } else {
            setContentView(getLayoutResId())
        }
        setupWindow(context)
    }

    /**
     * A subclass has to override either this or createView.
     */
    open fun getLayoutResId(): Int = 0

    open fun createView(): View? = null

    open fun onBind() {

    }

    open fun setupWindow(context: Context) {
        // Starts at full width with wrap-content height; subclasses may narrow it after calling
        // super.
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                )
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Applies to both outside touches and the back key.
     */
    fun setCancelableOutside(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    // A size of 0 means match parent for the width and wrap content for the height
    fun setWindowSize(width: Int, height: Int) {
        val window = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        if (lp != null) {
            // Any non-zero value passes through, so the layout constants themselves can also be
            // given.
            lp.width = when (width) {
                0 -> WindowManager.LayoutParams.MATCH_PARENT
                else -> width
            }
            lp.height = when (height) {
                0 -> WindowManager.LayoutParams.WRAP_CONTENT
                else -> height
            }
        }
        // Writes the attributes back so the window applies them; with no window nothing changes.
        window?.attributes = lp
    }

    /**
     * onBind runs once the dialog is first created on show, after construction has finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBind()
    }

    /**
     * onCancel must be implemented, while onConfirm defaults to doing nothing.
     */
    abstract class Listener {
        abstract fun onCancel()

        open fun onConfirm() {
        }
    }
}
