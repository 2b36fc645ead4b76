/*
 * Declares the views of the dialog_dh_wallet_topup layout and the bindable fragment that receives
 * their clicks, and leaves setAction to a subclass. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so every path ends in
 * one of two calls with the same layout id.
 */
package com.soldevel.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevel.sdk.R;
import com.soldevel.sdk.ui.user.DHWalletTopupDialogFragment;

public abstract class DialogDhWalletTopupBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCustomMoney;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final LinearLayout layLinearAlipay;

  @NonNull
  public final LinearLayout layLinearWx;

  @NonNull
  public final RecyclerView recyclerMoney;

  @NonNull
  public final TextView tvBtnPay;

  @NonNull
  public final TextView tvBtnRecord;

  @NonNull
  public final TextView tvCurrentMoney;

  /**
   * Fragment that handles the dialog's clicks. It is null until setAction runs, and getAction
   * returns whatever was last set, including null.
   */
  @Bindable
  protected DHWalletTopupDialogFragment mAction;

  /**
   * Takes the views the subclass has already looked up and stores them in the final fields;
   * _localFieldCount is the number of observable fields this binding tracks.
   */
  protected DialogDhWalletTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCustomMoney, ImageView imgAlipay, ImageView imgWx, LinearLayout layLinearAlipay,
      LinearLayout layLinearWx, RecyclerView recyclerMoney, TextView tvBtnPay, TextView tvBtnRecord,
      TextView tvCurrentMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCustomMoney = editCustomMoney;
    this.imgAlipay = imgAlipay;
    this.imgWx = imgWx;
    this.layLinearAlipay = layLinearAlipay;
    this.layLinearWx = layLinearWx;
    this.recyclerMoney = recyclerMoney;
    this.tvBtnPay = tvBtnPay;
    this.tvBtnRecord = tvBtnRecord;
    this.tvCurrentMoney = tvCurrentMoney;
  }

  /**
   * The subclass stores the fragment here and schedules a rebind.
   */
  public abstract void setAction(@Nullable DHWalletTopupDialogFragment action);

  @Nullable
  public DHWalletTopupDialogFragment getAction() {
    return mAction;
  }

  @NonNull
  public static DialogDhWalletTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDhWalletTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDhWalletTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so with attachToRoot true the new views
    // are also added to root.
    return ViewDataBinding.<DialogDhWalletTopupBinding>inflateInternal(inflater, R.layout.dialog_dh_wallet_topup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDhWalletTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, no parent layout params are applied to the inflated root
    // view.
    return ViewDataBinding.<DialogDhWalletTopupBinding>inflateInternal(inflater, R.layout.dialog_dh_wallet_topup, null, false, component);
  }

  public static DialogDhWalletTopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDhWalletTopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_dh_wallet_topup layout; the generic result is cast to this
    // type.
    return (DialogDhWalletTopupBinding)bind(component, view, R.layout.dialog_dh_wallet_topup);
  }
}
