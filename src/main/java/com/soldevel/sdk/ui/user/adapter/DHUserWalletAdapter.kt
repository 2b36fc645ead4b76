/*
 * Single-choice RecyclerView of wallet amounts: each row is a button that shows a price and is
 * selected when its position equals currentPosition. A tap stores the position, which redraws the
 * whole list through the setter, and then reports the position and entity to the optional
 * listener.
 */
package com.soldevel.sdk.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevel.sdk.R
import com.soldevel.sdk.databinding.AdapterDhUserWalletItemBinding
import com.soldevel.sdk.entity.UserWalletEntity

class DHUserWalletAdapter(
    val context: Context,
    val list: ArrayList<UserWalletEntity>
) : RecyclerView.Adapter<DHUserWalletAdapter.WalletViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    var currentPosition = 0
        set(value) {
            field = value
            // A full refresh redraws both the old and the new row, e.g. moving from 0 to 2
            // deselects row 0 and selects row 2.
            notifyDataSetChanged()
        }

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, entity: UserWalletEntity)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val entity = list[position]

        val dataBind = holder.getDataBind() ?: return
        // A price of 30 shows as "30元".
        dataBind.tvBtn1.text = "${entity.price}元"
        dataBind.tvBtn1.isSelected = (currentPosition == position)

        // The position is captured at bind time; the full rebind after each selection renews it.
        dataBind.tvBtn1.setOnClickListener {
            currentPosition = position
            onItemClickListener?.onItemClick(position, entity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_dh_user_wallet_item,
            parent, false
        )
        return WalletViewHolder(view)
    }

    inner class WalletViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Null when the item view is not a data-binding layout; onBindViewHolder then skips the
         * row.
         */
        private val dataBind = DataBindingUtil.bind<AdapterDhUserWalletItemBinding>(item)
        fun getDataBind(): AdapterDhUserWalletItemBinding? {
            return dataBind
        }
    }

}
