/*
 * Holds the four text views of a top-up record row, money, pay, time and title, as non-null
 * fields. The protected constructor assigns them once, in that order, after passing the root and
 * observed field count to ViewDataBinding.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDhTopUpRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected AdapterDhTopUpRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney, TextView tvPay, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
