/*
 * Exposes the register dialog's back button, four text inputs and two text buttons as final
 * fields, plus the DHRegisterDialogFragment action as its one bindable variable. The constructor
 * forwards the root and field count to ViewDataBinding, then stores the views in parameter order.
 * setAction is abstract for a subclass to implement. getAction returns the last stored action,
 * which is null until one is set.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevel.sdk.ui.user.DHRegisterDialogFragment;

public abstract class DialogDhRegisterBinding extends ViewDataBinding {

   @NonNull
   public final ImageButton btnBack;
   @NonNull
   public final EditText editAccount;
   @NonNull
   public final EditText editCode;
   @NonNull
   public final EditText editPhone;
   @NonNull
   public final EditText editPwd;
   @NonNull
   public final TextView tvBtnRegister;
   @NonNull
   public final TextView tvBtnSendCode;

    @Bindable
    protected DHRegisterDialogFragment mAction;

    protected DialogDhRegisterBinding(Object _bindingComponent, 
        View _root, 
        int _localFieldCount, 
        ImageButton btnBack,
        EditText editAccount,
        EditText editCode,
        EditText editPhone,
        EditText editPwd,
        TextView tvBtnRegister,
        TextView tvBtnSendCode) {
          super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.editAccount = editAccount;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.editPwd = editPwd;
        this.tvBtnRegister = tvBtnRegister;
        this.tvBtnSendCode = tvBtnSendCode;
    }

    public abstract void setAction(@Nullable DHRegisterDialogFragment Action);

    @Nullable
    public DHRegisterDialogFragment getAction() {
        return mAction;
    }
}
