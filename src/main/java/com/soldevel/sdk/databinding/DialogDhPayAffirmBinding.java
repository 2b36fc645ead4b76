/*
 * Holds the three text views of the pay confirmation dialog and binds no variable; the constructor
 * forwards the root and field count to ViewDataBinding and stores the views in the order a
 * subclass passes them.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDhPayAffirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView tvQuitCancel;

  @NonNull
  public final TextView tvQuitOk;

  protected DialogDhPayAffirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textInfo, TextView tvQuitCancel, TextView tvQuitOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInfo = textInfo;
    this.tvQuitCancel = tvQuitCancel;
    this.tvQuitOk = tvQuitOk;
  }
}
