/*
 * Exposes the pay dialog's three background images and six text views as final fields and keeps
 * the DHPayDialogFragment action as its one bindable variable. The constructor forwards the root
 * and field count to ViewDataBinding and stores the views in parameter order. setAction is
 * abstract, so a subclass defines how the action reaches the views. getAction returns the stored
 * action, which is null until one is assigned.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevel.sdk.ui.user.DHPayDialogFragment;

public abstract class DialogDhPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePayAlipayBg;

  @NonNull
  public final ImageView imagePayWalletBg;

  @NonNull
  public final ImageView imagePayWechatBg;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBtnPay;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWechat;

  @Bindable
  protected DHPayDialogFragment mAction;

  protected DialogDhPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePayAlipayBg, ImageView imagePayWalletBg, ImageView imagePayWechatBg,
      TextView textGameName, TextView textMoney, TextView tvAlipay, TextView tvBtnPay,
      TextView tvWallet, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePayAlipayBg = imagePayAlipayBg;
    this.imagePayWalletBg = imagePayWalletBg;
    this.imagePayWechatBg = imagePayWechatBg;
    this.textGameName = textGameName;
    this.textMoney = textMoney;
    this.tvAlipay = tvAlipay;
    this.tvBtnPay = tvBtnPay;
    this.tvWallet = tvWallet;
    this.tvWechat = tvWechat;
  }

  public abstract void setAction(@Nullable DHPayDialogFragment action);

  @Nullable
  public DHPayDialogFragment getAction() {
    return mAction;
  }
}
