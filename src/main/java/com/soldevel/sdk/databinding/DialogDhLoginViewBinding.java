/*
 * Defines the typed view holder for the dialog_dh_login_view layout, the login dialog with its
 * account, password, phone and code inputs. It also holds tab controls, social-login and service
 * buttons, an agreement row and dividers. The constructor receives every view and stores it in a
 * public final non-null field. A bindable DHLoginDialogFragment is exposed through getAction and
 * an abstract setAction. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Both fall back to
 * the default DataBindingUtil component when none is given.
 */
package com.soldevel.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevel.sdk.R;
import com.soldevel.sdk.ui.user.DHLoginDialogFragment;

public abstract class DialogDhLoginViewBinding extends ViewDataBinding {

   /**
    * A ConstraintLayout Barrier takes its position from the edges of the views it references, so
    * other views can be placed against the largest of them.
    */
   @NonNull
   public final Barrier barrier;
   @NonNull
   public final EditText editAccount;
   @NonNull
   public final EditText editCode;
   @NonNull
   public final EditText editPhone;
   @NonNull
   public final EditText editPwd;
   /**
    * A ConstraintLayout Group sets visibility for all its referenced views at once. Toggling
    * groupCode or groupPwd shows or hides the whole code or password input set.
    */
   @NonNull
   public final Group groupCode;
   @NonNull
   public final Group groupPwd;
   @NonNull
   public final ImageButton imgBack;
   @NonNull
   public final ImageButton imgBtnPhone;
   @NonNull
   public final ImageButton imgBtnQq;
   @NonNull
   public final ImageButton imgBtnService;
   @NonNull
   public final ImageButton imgBtnWechat;
   @NonNull
   public final ImageButton imgClose;
   @NonNull
   public final ImageView imgLogo;
   @NonNull
   public final ImageView imgSelect;
   @NonNull
   public final ImageButton ivBtnHelp;
   @NonNull
   public final LinearLayout layAgreement;
   @NonNull
   public final LinearLayout layCode;
   @NonNull
   public final LinearLayout layPwd;
   /**
    * tabIndicator and tabLayout are plain LinearLayouts, so any tab behaviour has to be driven by
    * outside code.
    */
   @NonNull
   public final LinearLayout tabIndicator;
   @NonNull
   public final LinearLayout tabLayout;
   @NonNull
   public final TextView tvAgreement;
   @NonNull
   public final TextView tvBtnAccountLogin;
   @NonNull
   public final TextView tvBtnForgotPwd;
   @NonNull
   public final TextView tvBtnLogin;
   @NonNull
   public final TextView tvBtnPhoneLogin;
   @NonNull
   public final TextView tvBtnRegister;
   @NonNull
   public final TextView tvBtnSendCode;
   @NonNull
   public final TextView tvOtherLoginHint;
   @NonNull
   public final View view01;
   @NonNull
   public final View view02;
   
    @Bindable
    protected DHLoginDialogFragment mAction;
    
    /**
     * Each argument is stored in the field of the same name, so the order of arguments here must
     * match what implementations pass. There are 31 views after the first three parameters.
     */
    protected DialogDhLoginViewBinding(Object _bindingComponent, 
        View _root, 
        int _localFieldCount, 
        Barrier barrier,
        EditText editAccount,
        EditText editCode,
        EditText editPhone,
        EditText editPwd,
        Group groupCode,
        Group groupPwd,
        ImageButton imgBack,
        ImageButton imgBtnPhone,
        ImageButton imgBtnQq,
        ImageButton imgBtnService,
        ImageButton imgBtnWechat,
        ImageButton imgClose,
        ImageView imgLogo,
        ImageView imgSelect,
        ImageButton ivBtnHelp,
        LinearLayout layAgreement,
        LinearLayout layCode,
        LinearLayout layPwd,
        LinearLayout tabIndicator,
        LinearLayout tabLayout,
        TextView tvAgreement,
        TextView tvBtnAccountLogin,
        TextView tvBtnForgotPwd,
        TextView tvBtnLogin,
        TextView tvBtnPhoneLogin,
        TextView tvBtnRegister,
        TextView tvBtnSendCode,
        TextView tvOtherLoginHint,
        View view01,
        View view02) {
          // The base class records the binding component, the root and the observable field count.
          super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.editAccount = editAccount;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.editPwd = editPwd;
        this.groupCode = groupCode;
        this.groupPwd = groupPwd;
        this.imgBack = imgBack;
        this.imgBtnPhone = imgBtnPhone;
        this.imgBtnQq = imgBtnQq;
        this.imgBtnService = imgBtnService;
        this.imgBtnWechat = imgBtnWechat;
        this.imgClose = imgClose;
        this.imgLogo = imgLogo;
        this.imgSelect = imgSelect;
        this.ivBtnHelp = ivBtnHelp;
        this.layAgreement = layAgreement;
        this.layCode = layCode;
        this.layPwd = layPwd;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.tvAgreement = tvAgreement;
        this.tvBtnAccountLogin = tvBtnAccountLogin;
        this.tvBtnForgotPwd = tvBtnForgotPwd;
        this.tvBtnLogin = tvBtnLogin;
        this.tvBtnPhoneLogin = tvBtnPhoneLogin;
        this.tvBtnRegister = tvBtnRegister;
        this.tvBtnSendCode = tvBtnSendCode;
        this.tvOtherLoginHint = tvOtherLoginHint;
        this.view01 = view01;
        this.view02 = view02;
    }

    /**
     * Subclasses store the fragment and schedule a rebind. Passing null is allowed.
     */
    public abstract void setAction(@Nullable DHLoginDialogFragment Action);

    @Nullable
    public DHLoginDialogFragment getAction() {
        return mAction;
    }

    @NonNull
    public static DialogDhLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static DialogDhLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached because the parent is null and attachToParent is false.
        return ViewDataBinding.<DialogDhLoginViewBinding>inflateInternal(inflater, R.layout.dialog_dh_login_view, null, false, component);
    }

    @NonNull
    public static DialogDhLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component, which stays null unless one was set through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static DialogDhLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a non-null parent, inflation can use that parent's layout params. The root is added
        // to the parent only when attachToParent is true.
        return ViewDataBinding.<DialogDhLoginViewBinding>inflateInternal(inflater, R.layout.dialog_dh_login_view, parent, attachToParent, component);
    }
    public static DialogDhLoginViewBinding bind(@NonNull View view) {
        // This is for a root view that is already inflated from dialog_dh_login_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of 
     * type DataBindingComponent.
     */
    @Deprecated
    public static DialogDhLoginViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding to build for the view, and the result is then cast to
        // this abstract type.
        return (DialogDhLoginViewBinding)bind(component, view, R.layout.dialog_dh_login_view);
    }
}
