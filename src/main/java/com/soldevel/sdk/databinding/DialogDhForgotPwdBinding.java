/*
 * Exposes the forgot-password dialog's views as final fields and holds one bindable variable, the
 * DHForgotPwdDialogFragment kept in mAction. The constructor forwards the root and local field
 * count to ViewDataBinding and then stores the views, so a subclass must pass them in the same
 * order. setAction is abstract, which leaves it to a subclass to decide how storing the action
 * updates the views. getAction returns mAction as it was last stored, which is null until a
 * subclass assigns it.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment;

public abstract class DialogDhForgotPwdBinding extends ViewDataBinding {

   @NonNull
   public final ImageButton btnBack;
   @NonNull
   public final EditText editCode;
   @NonNull
   public final EditText editPhone;
   @NonNull
   public final ImageButton imgBtnService;
   @NonNull
   public final LinearLayout layCode;
   @NonNull
   public final TextView tvBtnForgotPwd;
   @NonNull
   public final TextView tvBtnSendCode;
   @NonNull
   public final TextView tvPwdHint;
   @NonNull
   public final TextView tvRegisterHint;
   @NonNull
   public final View viewLine;

    @Bindable
    protected DHForgotPwdDialogFragment mAction;

    protected DialogDhForgotPwdBinding(Object _bindingComponent, 
        View _root, 
        int _localFieldCount, 
        ImageButton btnBack,
        EditText editCode,
        EditText editPhone,
        ImageButton imgBtnService,
        LinearLayout layCode,
        TextView tvBtnForgotPwd,
        TextView tvBtnSendCode,
        TextView tvPwdHint,
        TextView tvRegisterHint,
        View viewLine) {
          super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.imgBtnService = imgBtnService;
        this.layCode = layCode;
        this.tvBtnForgotPwd = tvBtnForgotPwd;
        this.tvBtnSendCode = tvBtnSendCode;
        this.tvPwdHint = tvPwdHint;
        this.tvRegisterHint = tvRegisterHint;
        this.viewLine = viewLine;
    }

    public abstract void setAction(@Nullable DHForgotPwdDialogFragment Action);

    @Nullable
    public DHForgotPwdDialogFragment getAction() {
        return mAction;
    }
}
