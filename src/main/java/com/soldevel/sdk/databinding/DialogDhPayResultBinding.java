/*
 * Holds the pay result dialog's two text views and no bindable variable; the constructor passes
 * the root and field count to ViewDataBinding and stores both views.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDhPayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvTitle;

  protected DialogDhPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtnOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnOk = tvBtnOk;
    this.tvTitle = tvTitle;
  }
}
