/*
 * Exposes the cancel button, confirm button and title text of dialog_quit_login, all text views,
 * as non-null fields set once by the protected constructor. Its parameters come in that order,
 * which a subclass must follow.
 */
package com.dalvania.zl.mi.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogQuitLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  protected DialogQuitLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }
}
