/*
 * Shows a contact-support dialog with a QQ number and a phone number. The values come from the
 * serviceNum cached on the DHSDKHelp singleton, or, when nothing is cached, from a DHSDKViewModel
 * request whose result is then cached. initData fills the text views. onViewCreate wires the
 * buttons, which read the cache again on each tap and open either the dialer or a QQ group card.
 * Until a value is cached, both buttons do nothing.
 */
package com.soldevel.sdk.ui.user

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.soldevel.sdk.R
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.databinding.DialogDhServicePhoneBinding
import com.soldevel.sdk.ui.DHBaseDialogFragment

/*
*
* 联系客服弹窗
*
* */
class DHServiceDialogFragment:DHBaseDialogFragment<DialogDhServicePhoneBinding>() {

    private var userViewModel: DHSDKViewModel? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_dh_service_phone
    }

    override fun initData() {
        super.initData()
        // The fragment itself is passed as the owner, unlike the activity used by the top-up
        // record dialog.
        userViewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java,this)
        //获取客服电话
        getServiceNum()
    }

    /**
     * 获取客服电话
     */
    private fun getServiceNum() {
        val num = DHSDKHelp.getInstance().serviceNum
        // A cached value fills the views at once, with no request.
        if (num != null) {//客服电话已保存
            mDataBind?.tvQq?.text = num.qq
            mDataBind?.tvPhone?.text = num.mobile
        }else {
            // Responses whose data is null are ignored, so the text views keep their layout
            // defaults and nothing is cached.
            userViewModel?.getServiceNum()?.observe(this,Observer{
                if (it != null) {
                    val bean = it.data
                    if (bean != null) {
                        // Caching the result lets later openings of this dialog, and both button
                        // handlers, use it without another request.
                        DHSDKHelp.getInstance().serviceNum = bean
                        mDataBind?.tvQq?.text = bean.qq
                        mDataBind?.tvPhone?.text = bean.mobile
                    }
                }

            })
        }
    }

    override fun onViewCreate() {
        mDataBind?.apply {
            btnClose.setOnClickListener {
                dismissDialog()
            }

            layBtnServicePhone.setOnClickListener {
                val num = DHSDKHelp.getInstance().serviceNum
                if (num != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${num.mobile}"))
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    mContext.startActivity(intent)
                }
            }
            layBtnServiceQq.setOnClickListener {
                val num = DHSDKHelp.getInstance().serviceNum
                if (num != null) {
                    // Builds a QQ group-card deep link, with the cached qq value as the uin
                    // parameter.
                    val qqStr = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=${num.qq}&card_type=group&source=qrcode"
                    val data = Uri.parse(qqStr)
                    val intent = Intent(Intent.ACTION_VIEW, data)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    mContext.startActivity(intent)
                }
            }
        }
    }

}
