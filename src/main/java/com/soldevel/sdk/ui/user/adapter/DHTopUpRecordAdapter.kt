/*
 * RecyclerView adapter for top-up records: each row binds one entity's trade number, amount,
 * payment time and payment method from the shared mutable list, whose size sets the row count.
 */
package com.soldevel.sdk.ui.user.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevel.sdk.R
import com.soldevel.sdk.databinding.AdapterDhTopUpRecordItemBinding
import com.soldevel.sdk.entity.DHTopUpRecordEntity

class DHTopUpRecordAdapter(
    val mContext: Context,
    val data: MutableList<DHTopUpRecordEntity>
) : RecyclerView.Adapter<DHTopUpRecordAdapter.RecordViewHolder>() {

    inner class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bind: AdapterDhTopUpRecordItemBinding? = DataBindingUtil.bind(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val entity = data[position]
        // Rows whose view is not a data-binding layout are left unbound.
        val bind = holder.bind ?: return

        bind.tvTitle.text = entity.in_trade_no

        // Amounts always show as credits, e.g. money 50 becomes "+50".
        bind.tvMoney.text = "+${entity.money}"
        bind.tvTime.text = entity.pay_gmt_payment
        // Maps paytype "alipay" and "wechat" to their Chinese labels; any other value, null
        // included, gives an empty label.
        bind.tvPay.text =
            if (TextUtils.equals(entity.paytype, "alipay")) "支付宝"
            else if (TextUtils.equals(entity.paytype, "wechat")) "微信"
            else ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.adapter_dh_top_up_record_item,
            parent, false
        )
        return RecordViewHolder(view)
    }
}
