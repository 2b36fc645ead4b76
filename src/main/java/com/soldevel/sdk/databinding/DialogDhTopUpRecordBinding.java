/*
 * Holds two text views and a RecyclerView of a top-up record dialog, plus the
 * DHTopUpRecordDialogFragment bound as its action variable. The views are fixed in the
 * constructor. The action is written through a subclass's setAction and read back through
 * getAction.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevel.sdk.ui.user.DHTopUpRecordDialogFragment;

public abstract class DialogDhTopUpRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBtnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected DHTopUpRecordDialogFragment mAction;

  protected DialogDhTopUpRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBtnClose, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setAction(@Nullable DHTopUpRecordDialogFragment action);

  @Nullable
  public DHTopUpRecordDialogFragment getAction() {
    return mAction;
  }
}
