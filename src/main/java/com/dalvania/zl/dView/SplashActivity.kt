/*
 * Requires agreement to the user terms before opening MainActivity1. On the first open an
 * AgreementDialog is shown; agreeing clears the first-open flag in UserPrefs and continues, while
 * disagreeing shows AgreementCancelDialog and keeps the user on the splash screen. Tapping the
 * splash image runs the same check again, so after the flag is cleared each tap starts
 * MainActivity1 again.
 */
package com.dalvania.zl.dView

import android.content.Intent
import android.view.View
import com.dalvania.zl.base.BaseActivity
import com.dalvania.zl.mi.App
import com.dalvania.zl.mi.R
import com.dalvania.zl.mi.databinding.ActivitySplashBinding
import com.xiaomi.gamecenter.sdk.MiCommplatform
import app.ui.dialog.AgreementCancelDialog
import dialog.AgreementDialog
import app.prefs.UserPrefs
import util.ActivityStack

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun getLayoutId() = R.layout.activity_splash
    override fun initView() {
        ActivityStack.getInstance().addActivity(SplashActivity::class.java)
        binding?.splashImage?.setOnClickListener { onImageClick(this, it) }
        checkAgreement()
    }

    private fun checkAgreement() {
        val userPrefs = UserPrefs.getInstance()
        if (userPrefs.isFirstOpen()) {
            val agreementDialog = AgreementDialog(context)
            agreementDialog.setListener(
                SplashAgreementListener(
                    userPrefs,
                    this,
                ),
            )
            agreementDialog.show()
        } else {
            enterMainActivity()
        }
    }

    private fun enterMainActivity() {
        // Agreement is reported to MiCommplatform before MainActivity1 starts, because that
        // activity calls miLogin from its initView.
        MiCommplatform.getInstance().onUserAgreed(App.getInstance())
        startActivity(Intent(context, MainActivity1::class.java))
    }

    private class SplashAgreementListener(
        private val userPrefs: UserPrefs,
        private val activity: SplashActivity,
    ) : AgreementDialog.Listener {
        override fun onAgree() {
            // The flag is cleared before moving on, so later launches and later taps on the image
            // skip the dialog.
            userPrefs.setFirstOpen(false)
            proceedToMain(activity)
        }

        override fun onDisagree() {
            AgreementCancelDialog(activity.context).show()
        }
    }
    companion object {
        private fun onImageClick(activity: SplashActivity, view: View) {
            activity.checkAgreement()
        }

        private fun proceedToMain(activity: SplashActivity) {
            activity.enterMainActivity()
        }
    }
}
