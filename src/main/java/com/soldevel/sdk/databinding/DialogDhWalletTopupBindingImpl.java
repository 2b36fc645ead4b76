/*
 * Implements the top-up dialog binding: the constructor collects the layout's views into an array,
 * stores them, creates four click callbacks and requests a first binding. Dirty flags record
 * pending work, and executeBindings attaches the callbacks to the record button, the two
 * LinearLayout rows and the pay button once the full-rebind flag is set. A click passes through
 * the generated OnClickListener, which hands its source id back to _internalCallbackOnClick, and
 * that method forwards the clicked view to the current fragment.
 */
package com.soldevel.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevel.sdk.BR;
import com.soldevel.sdk.R;

public class DialogDhWalletTopupBindingImpl extends DialogDhWalletTopupBinding implements com.soldevel.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id and take slots 5 to 9 of the bindings array. Slots 0 to 4
        // come from binding tags: 0 is the root ScrollView, 1 tvBtnRecord, 2 layLinearAlipay, 3
        // layLinearWx and 4 tvBtnPay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_money, 5);
        sViewsWithIds.put(R.id.edit_custom_money, 6);
        sViewsWithIds.put(R.id.tv_current_money, 7);
        sViewsWithIds.put(R.id.img_alipay, 8);
        sViewsWithIds.put(R.id.img_wx, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogDhWalletTopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDhWalletTopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The lookup tags are cleared once the views are stored.
        this.layLinearAlipay.setTag(null);
        this.layLinearWx.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnPay.setTag(null);
        this.tvBtnRecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.soldevel.sdk.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.soldevel.sdk.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.soldevel.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.soldevel.sdk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; executeBindings reads only 0x2, so a pending 0x1
                // that is dropped here loses nothing.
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
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.soldevel.sdk.ui.user.DHWalletTopupDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable com.soldevel.sdk.ui.user.DHWalletTopupDialogFragment Action) {
        this.mAction = Action;
        synchronized(this) {
            // executeBindings never reads 0x1. Clicks read mAction when they happen, so a new
            // fragment takes effect without rebinding; for example, after setAction(null) every
            // click is ignored.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so flags set while binding runs schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.layLinearAlipay.setOnClickListener(mCallback2);
            this.layLinearWx.setOnClickListener(mCallback3);
            this.tvBtnPay.setOnClickListener(mCallback4);
            this.tvBtnRecord.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only callbacks 1..4 are wired to views
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // action
        com.soldevel.sdk.ui.user.DHWalletTopupDialogFragment action = mAction;
        // action != null
        boolean actionJavaLangObjectNull = false;



        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {


            // The source id is not passed on: every callback calls onViewClick with the clicked
            // view and a constant 0.
            action.onViewClick(callbackArg_0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): null
    flag mapping end*/
}
