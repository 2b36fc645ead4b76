/*
 * Maps an eight-slot view array onto the register binding and wires its three clickable views to
 * the stored DHRegisterDialogFragment through one shared listener. setAction sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock before
 * attaching the listener, or null when there is no fragment. The listener is created once and
 * retargeted with setValue on later rebinds.
 */
package com.soldevel.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevel.sdk.BR;
import com.soldevel.sdk.R;

/**
 * Binds the register dialog layout to a DHRegisterDialogFragment. Its onViewClick receives the
 * clicks of the back, send-code and register views.
 */
public class DialogDhRegisterBindingImpl extends DialogDhRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four inputs use slots 4 to 7. Slots 1 to 3 hold the tag-found clickable views and
        // slot 0 the root, so mapBindings is sized 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_account, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.edit_code, 6);
        sViewsWithIds.put(R.id.edit_pwd, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private com.soldevel.sdk.databinding.DialogDhRegisterBindingImpl.OnClickListenerImpl mActionOnViewClickAndroidViewViewOnClickListener;

    public DialogDhRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDhRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order: btnBack comes from slot 1, tvBtnSendCode
        // from 2 and tvBtnRegister from 3, and editCode from slot 6 because edit_code maps to 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags of the three clickable views and the root are cleared once mapping is
        // complete.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnRegister.setTag(null);
        this.tvBtnSendCode.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first rebind runs the listener
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.action is handled; other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.soldevel.sdk.ui.user.DHRegisterDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable com.soldevel.sdk.ui.user.DHRegisterDialogFragment Action) {
        // The field is written before the flag and the rebind request, so executeBindings sees
        // this fragment.
        this.mAction = Action;
        synchronized(this) {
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
        // Snapshot and clear under the lock: a setAction arriving after this point keeps its bit
        // and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevel.sdk.ui.user.DHRegisterDialogFragment action = mAction;
        com.soldevel.sdk.databinding.DialogDhRegisterBindingImpl.OnClickListenerImpl actionOnViewClickAndroidViewViewOnClickListener = null;

        // Either bit in mask 0x3 triggers the pass, e.g. flags 0x3 after construction plus
        // setAction run it once.
        if ((dirtyFlags & 0x3L) != 0) {

            if (action != null) {
                // read action::onViewClick
                actionOnViewClickAndroidViewViewOnClickListener = (mActionOnViewClickAndroidViewViewOnClickListener == null) ? (mActionOnViewClickAndroidViewViewOnClickListener = new com.soldevel.sdk.databinding.DialogDhRegisterBindingImpl.OnClickListenerImpl()) : mActionOnViewClickAndroidViewViewOnClickListener;
                actionOnViewClickAndroidViewViewOnClickListener = actionOnViewClickAndroidViewViewOnClickListener.setValue(action);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null action the listener variable is still null, so these calls remove any
            // earlier handler.
            this.btnBack.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnRegister.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnSendCode.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldevel.sdk.ui.user.DHRegisterDialogFragment value;
        public OnClickListenerImpl setValue(com.soldevel.sdk.ui.user.DHRegisterDialogFragment value) {
            this.value = value;
            // Yields null for a null fragment, so no listener without a target gets attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
