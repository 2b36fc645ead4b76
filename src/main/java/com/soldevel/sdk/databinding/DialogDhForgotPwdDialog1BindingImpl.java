/*
 * Connects the second forgot-password dialog layout to a DHForgotPwdDialogFragment1, so that
 * clicks on the two password-state buttons and the forgot-password text go to the fragment's
 * onViewClick. Construction finds eleven views, hands ten to the parent, clears their tags and
 * invalidates. setAction and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then attaches a reused listener, or
 * null when no fragment is set.
 */
package com.soldevel.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevel.sdk.BR;
import com.soldevel.sdk.R;

public class DialogDhForgotPwdDialog1BindingImpl extends DialogDhForgotPwdDialog1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 4 to 10. Slots 0 to 3 are taken by the root and the three
        // clickable views, which are found through layout tags. The constructor's casts read these
        // same slot numbers, so for example slot 7 must stay lay_pwd as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_hint, 4);
        sViewsWithIds.put(R.id.tv_pwd_hint, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.lay_pwd, 7);
        sViewsWithIds.put(R.id.edit_pwd, 8);
        sViewsWithIds.put(R.id.lay_pwd1, 9);
        sViewsWithIds.put(R.id.edit_pwd1, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private com.soldevel.sdk.databinding.DialogDhForgotPwdDialog1BindingImpl.OnClickListenerImpl mActionOnViewClickAndroidViewViewOnClickListener;

    public DialogDhForgotPwdDialog1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 covers slots 0 through 10 from both groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogDhForgotPwdDialog1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order. The parent's first argument, editPwd, reads slot 8,
        // and ivBtnPwdState reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // These three views and the root carried tags that mapBindings used to locate them. The
        // tags are cleared here.
        this.ivBtnPwd1State.setTag(null);
        this.ivBtnPwdState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnForgotPwd.setTag(null);
        setRootTag(root);
        // This ensures a first binding pass with bit 0x2 set, even if no action is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 replaces the initial all-ones mask, so afterwards only the two
                // defined bits can be set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.action is accepted. Other ids return false so a caller can try elsewhere, and a
        // wrong-typed value throws at the cast.
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1 Action) {
        this.mAction = Action;
        synchronized(this) {
            // Bit 0x1 is added with OR, so a pending invalidate bit survives.
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced first, and requestRebind then schedules
        // executeBindings.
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
        synchronized(this) {
            // Taking a snapshot and clearing under the lock pairs with the locked writes in
            // setAction and invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1 action = mAction;
        com.soldevel.sdk.databinding.DialogDhForgotPwdDialog1BindingImpl.OnClickListenerImpl actionOnViewClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches when either the action bit or the invalidate bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            if (action != null) {
                // read action::onViewClick
                actionOnViewClickAndroidViewViewOnClickListener = (mActionOnViewClickAndroidViewViewOnClickListener == null) ? (mActionOnViewClickAndroidViewViewOnClickListener = new com.soldevel.sdk.databinding.DialogDhForgotPwdDialog1BindingImpl.OnClickListenerImpl()) : mActionOnViewClickAndroidViewViewOnClickListener;
                // The listener is built lazily on the first non-null action and reused afterwards.
                // setValue returns it, or null for a null action.
                actionOnViewClickAndroidViewViewOnClickListener = actionOnViewClickAndroidViewViewOnClickListener.setValue(action);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views get the same listener. The fragment tells them apart by the view
            // passed to onViewClick.
            this.ivBtnPwd1State.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.ivBtnPwdState.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnForgotPwd.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1 value;
        public OnClickListenerImpl setValue(com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1 value) {
            this.value = value;
            // A null result is what clears the listeners on the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only listeners returned from setValue are attached to views, and setValue returns
            // the listener only when the value is non-null.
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
