/*
 * Exposes the close button, two row layouts and two text views of a service-contact dialog as
 * final fields. A subclass looks these views up by id and passes them to the constructor, which is
 * the only place they are set.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDhServicePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout layBtnServicePhone;

  @NonNull
  public final LinearLayout layBtnServiceQq;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because no observable
   * field is watched here.
   */
  protected DialogDhServicePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, LinearLayout layBtnServicePhone, LinearLayout layBtnServiceQq,
      TextView tvPhone, TextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.layBtnServicePhone = layBtnServicePhone;
    this.layBtnServiceQq = layBtnServiceQq;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
  }
}
