/*
 * Exposes the one text view of a wallet item, tvBtn1, as a non-null field set once by the
 * constructor.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDhUserWalletItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn1;

  protected AdapterDhUserWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn1 = tvBtn1;
  }
}
