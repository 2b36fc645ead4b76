/*
 * Builds the pay dialog's binding from a ten-slot view array and connects the four tappable text
 * views to the stored DHPayDialogFragment. setAction stores the fragment and raises bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings consumes both bits under the lock. When either was
 * set, it gives the four views one shared listener, or clears it when there is no fragment. The
 * listener object is allocated once and then retargeted through setValue.
 */
package com.soldevel.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevel.sdk.BR;
import com.soldevel.sdk.R;

/**
 * Binds the pay dialog layout to a DHPayDialogFragment. Its onViewClick receives the clicks of the
 * WeChat, Alipay and wallet choices and of the pay button.
 */
public class DialogDhPayBindingImpl extends DialogDhPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the tagged bound views; these are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 5 to 9, after the root in slot 0, for the total of 10 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.text_game_name, 5);
        sViewsWithIds.put(R.id.text_money, 6);
        sViewsWithIds.put(R.id.image_pay_wechat_bg, 7);
        sViewsWithIds.put(R.id.image_pay_alipay_bg, 8);
        sViewsWithIds.put(R.id.image_pay_wallet_bg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created lazily on the first rebind that has a fragment, and kept for the binding's lifetime.
     */
    private com.soldevel.sdk.databinding.DialogDhPayBindingImpl.OnClickListenerImpl mActionOnViewClickAndroidViewViewOnClickListener;

    public DialogDhPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDhPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. image_pay_wechat_bg maps to slot 7, which is
        // passed third as imagePayWechatBg, while tvWechat, tvAlipay, tvWallet and tvBtnPay come
        // from slots 1 to 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags on the four clickable views are cleared after mapping has used them.
        this.tvAlipay.setTag(null);
        this.tvBtnPay.setTag(null);
        this.tvWallet.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first rebind runs the listener
        // pass even when no action is set yet.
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
        // Accepts only BR.action; a value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.soldevel.sdk.ui.user.DHPayDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the field before raising the flag lets the scheduled rebind read the new fragment.
     */
    public void setAction(@Nullable com.soldevel.sdk.ui.user.DHPayDialogFragment Action) {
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
        // Copying and clearing under the lock means a flag raised after this point starts a fresh
        // rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevel.sdk.ui.user.DHPayDialogFragment action = mAction;
        com.soldevel.sdk.databinding.DialogDhPayBindingImpl.OnClickListenerImpl actionOnViewClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 joins the action bit and the full-rebind bit, e.g. flags 0x1 after setAction
        // alone also enter this block.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null action leaves the four views without a click listener.
            if (action != null) {
                // read action::onViewClick
                actionOnViewClickAndroidViewViewOnClickListener = (mActionOnViewClickAndroidViewViewOnClickListener == null) ? (mActionOnViewClickAndroidViewViewOnClickListener = new com.soldevel.sdk.databinding.DialogDhPayBindingImpl.OnClickListenerImpl()) : mActionOnViewClickAndroidViewViewOnClickListener;
                actionOnViewClickAndroidViewViewOnClickListener = actionOnViewClickAndroidViewViewOnClickListener.setValue(action);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here detaches any click handler set on an earlier pass.
            this.tvAlipay.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnPay.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvWallet.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvWechat.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldevel.sdk.ui.user.DHPayDialogFragment value;
        public OnClickListenerImpl setValue(com.soldevel.sdk.ui.user.DHPayDialogFragment value) {
            this.value = value;
            // Returns null for a null fragment, so setOnClickListener receives null rather than a
            // listener with no target.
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
