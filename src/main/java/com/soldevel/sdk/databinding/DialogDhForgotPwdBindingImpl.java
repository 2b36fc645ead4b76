/*
 * Connects the forgot-password dialog layout to a DHForgotPwdDialogFragment so that clicks on four
 * views (back, service, forgot-password and send-code) reach the fragment's onViewClick. The
 * constructor looks up eleven views by slot with mapBindings, passes ten of them to the parent,
 * clears tags and calls invalidateAll. setAction sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock and attaches one
 * shared listener to all four views. Bit 0x2 means a full invalidate.
 */
package com.soldevel.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevel.sdk.BR;
import com.soldevel.sdk.R;

public class DialogDhForgotPwdBindingImpl extends DialogDhForgotPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions get slots 5 to 10 in the bindings array.
        // The constructor casts those same slots, so each slot number here must match its cast
        // there. For example, slot 10 is edit_code and is cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_hint, 5);
        sViewsWithIds.put(R.id.tv_pwd_hint, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.edit_phone, 8);
        sViewsWithIds.put(R.id.lay_code, 9);
        sViewsWithIds.put(R.id.edit_code, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private com.soldevel.sdk.databinding.DialogDhForgotPwdBindingImpl.OnClickListenerImpl mActionOnViewClickAndroidViewViewOnClickListener;

    public DialogDhForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array. Slots 0 to 4 hold the root and the four clickable
        // views, found by their layout tags. Slots 5 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogDhForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None are observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // This clears the tag values that mapBindings used to find these views, so they are not
        // left behind as ordinary view tags.
        this.btnBack.setTag(null);
        this.imgBtnService.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnForgotPwd.setTag(null);
        this.tvBtnSendCode.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to this instance.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings passes the 0x3 check even before setAction.
        // With no action at that point, each view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the initial all-ones value, and
                // because 0x3 includes bit 0x2, the next pass still rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than BR.action returns false, so the caller can tell the variable
        // does not belong to this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment Action) {
        this.mAction = Action;
        synchronized(this) {
            // The OR keeps a pending 0x2 invalidate instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a setAction that arrives during this pass
        // sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment action = mAction;
        com.soldevel.sdk.databinding.DialogDhForgotPwdBindingImpl.OnClickListenerImpl actionOnViewClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (action != null) {
                // read action::onViewClick
                actionOnViewClickAndroidViewViewOnClickListener = (mActionOnViewClickAndroidViewViewOnClickListener == null) ? (mActionOnViewClickAndroidViewViewOnClickListener = new com.soldevel.sdk.databinding.DialogDhForgotPwdBindingImpl.OnClickListenerImpl()) : mActionOnViewClickAndroidViewViewOnClickListener;
                // The listener object is created once and reused. setValue returns null for a null
                // action, which would leave the views without listeners.
                actionOnViewClickAndroidViewViewOnClickListener = actionOnViewClickAndroidViewViewOnClickListener.setValue(action);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener. The fragment tells them apart by the View
            // argument it receives.
            this.btnBack.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.imgBtnService.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnForgotPwd.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnSendCode.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment value;
        public OnClickListenerImpl setValue(com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener to clear the click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Any listener attached to a view holds a non-null value, because setValue returns
            // null when given null.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): null
    flag mapping end*/
}
