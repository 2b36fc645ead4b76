/*
 * Shows a bottom-anchored dialog listing the user's top-up records. onViewCreate creates the
 * adapter over mResultList and attaches it to the RecyclerView. initData shows a loading indicator
 * and requests the records through DHSDKViewModel. It then refills that same list in place and
 * toggles the empty-state text. The observer assumes mAdapter has already been assigned by the
 * time a response arrives.
 */
package com.soldevel.sdk.ui.user

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldevel.sdk.R
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.databinding.DialogDhTopUpRecordBinding
import com.soldevel.sdk.entity.DHTopUpRecordEntity
import com.soldevel.sdk.ui.DHBaseDialogFragment
import com.soldevel.sdk.ui.user.adapter.DHTopUpRecordAdapter

/**
 * 充值记录弹窗
 */
class DHTopUpRecordDialogFragment : DHBaseDialogFragment<DialogDhTopUpRecordBinding>() {

    private var viewModel: DHSDKViewModel? = null

    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private val mResultList = arrayListOf<DHTopUpRecordEntity>()

    private lateinit var mAdapter: DHTopUpRecordAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_dh_top_up_record
    }

    override fun initData() {
        super.initData()
        // The activity is the view model owner here, not the fragment.
        viewModel = BaseViewModel.getViewModel(DHSDKViewModel::class.java,requireActivity())
        showLoading()
        viewModel?.getTopUpRecord()?.observe(this, Observer {
            dismissLoading()
            if (it != null) {
                val list = it.data
                if (list != null) {
                    // Each response replaces the whole list. For example, if 3 records are shown
                    // and the server returns 0, the list ends up empty and tvEmpty becomes
                    // visible.
                    mResultList.clear()
                    mResultList.addAll(list)
                    mAdapter.notifyDataSetChanged()
                    if (mResultList.isEmpty()) {
                        mDataBind?.tvEmpty?.visibility = View.VISIBLE
                    }else {
                        mDataBind?.tvEmpty?.visibility = View.GONE
                    }
                    return@Observer
                }
            }
            // Reached only when the response carries no list. The loading indicator has already
            // been dismissed, and the server message is shown as a toast.
            showToast(it.msg)
        })
    }

    override fun onViewCreate() {
        mDataBind?.action = this
        setDialogSize(0,0)
        setWindowGravity(Gravity.BOTTOM)
        setWindowAnimation(R.style.AnimUp)
        mDataBind?.ivBtnClose?.setOnClickListener {
            dismissDialog()
        }

        mAdapter = DHTopUpRecordAdapter(mContext,mResultList)

        mDataBind?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }
}
