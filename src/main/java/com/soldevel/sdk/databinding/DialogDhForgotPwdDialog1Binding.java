/*
 * Defines the typed view holder for the dialog_dh_forgot_pwd_dialog1 layout. It holds ten non-null
 * view references (two password fields with their state buttons and containers, two hint texts, a
 * forgot-password text and a divider line) and the bindable action fragment. The static inflate
 * and bind methods create or attach an instance through ViewDataBinding, falling back to
 * DataBindingUtil's default component when none is passed. Subclasses fill the fields from their
 * constructor and implement setAction.
 */
package com.soldevel.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevel.sdk.R;
import com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1;

public abstract class DialogDhForgotPwdDialog1Binding extends ViewDataBinding {

   @NonNull
   public final EditText editPwd;
   @NonNull
   public final EditText editPwd1;
   @NonNull
   public final ImageButton ivBtnPwd1State;
   @NonNull
   public final ImageButton ivBtnPwdState;
   @NonNull
   public final LinearLayout layPwd;
   @NonNull
   public final LinearLayout layPwd1;
   @NonNull
   public final TextView tvBtnForgotPwd;
   @NonNull
   public final TextView tvPwdHint;
   @NonNull
   public final TextView tvRegisterHint;
   @NonNull
   public final View viewLine;
   
    @Bindable
    protected DHForgotPwdDialogFragment1 mAction;
    
    protected DialogDhForgotPwdDialog1Binding(Object _bindingComponent, 
        View _root, 
        int _localFieldCount, 
        EditText editPwd,
        EditText editPwd1,
        ImageButton ivBtnPwd1State,
        ImageButton ivBtnPwdState,
        LinearLayout layPwd,
        LinearLayout layPwd1,
        TextView tvBtnForgotPwd,
        TextView tvPwdHint,
        TextView tvRegisterHint,
        View viewLine) {
          // _localFieldCount tells the base class how many observable fields the subclass tracks.
          super(_bindingComponent, _root, _localFieldCount);
        this.editPwd = editPwd;
        this.editPwd1 = editPwd1;
        this.ivBtnPwd1State = ivBtnPwd1State;
        this.ivBtnPwdState = ivBtnPwdState;
        this.layPwd = layPwd;
        this.layPwd1 = layPwd1;
        this.tvBtnForgotPwd = tvBtnForgotPwd;
        this.tvPwdHint = tvPwdHint;
        this.tvRegisterHint = tvRegisterHint;
        this.viewLine = viewLine;
    }

    /**
     * Implementations store the fragment, mark the binding dirty and request a rebind, so the
     * click listeners change on the next binding pass.
     */
    public abstract void setAction(@Nullable DHForgotPwdDialogFragment1 Action);

    @Nullable
    public DHForgotPwdDialogFragment1 getAction() {
        return mAction;
    }

    @NonNull
    public static DialogDhForgotPwdDialog1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default binding component, which may be null if none has been set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static DialogDhForgotPwdDialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root. No parent layout params
        // are applied to it.
        return ViewDataBinding.<DialogDhForgotPwdDialog1Binding>inflateInternal(inflater, R.layout.dialog_dh_forgot_pwd_dialog1, null, false, component);
    }

    @NonNull
    public static DialogDhForgotPwdDialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component and otherwise passes parent and attachToParent through
        // unchanged.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static DialogDhForgotPwdDialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DialogDhForgotPwdDialog1Binding>inflateInternal(inflater, R.layout.dialog_dh_forgot_pwd_dialog1, parent, attachToParent, component);
    }
    /**
     * Wraps a view that is already inflated. The view is expected to be the root of this same
     * layout.
     */
    public static DialogDhForgotPwdDialog1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     */
    @Deprecated
    public static DialogDhForgotPwdDialog1Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built, and the result is then cast to this
        // type.
        return (DialogDhForgotPwdDialog1Binding)bind(component, view, R.layout.dialog_dh_forgot_pwd_dialog1);
    }
}
