/*
 * Fills a 32-slot view array from the login layout, hands those views to the base binding, and
 * routes the clicks of fourteen views to one listener that forwards them to the stored fragment's
 * onViewClick. setAction stores the fragment, raises flag bit 0x1 and schedules a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears those bits under the lock. If
 * either bit was set, it gives all fourteen views the shared listener, or null when there is no
 * fragment. The OnClickListenerImpl is created once and reused across rebinds.
 */
package com.soldevel.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevel.sdk.BR;
import com.soldevel.sdk.R;

/**
 * Binds the login dialog layout to a DHLoginDialogFragment. Its onViewClick receives the clicks of
 * the tabs, the buttons, the agreement row and the third-party login icons.
 */
public class DialogDhLoginViewBindingImpl extends DialogDhLoginViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 15 to 31 come from this id table and slot 0 is the root. Slots 1 to 14 hold views
        // found by their binding tags, which gives the 32 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.tab_indicator, 17);
        sViewsWithIds.put(R.id.view01, 18);
        sViewsWithIds.put(R.id.view02, 19);
        sViewsWithIds.put(R.id.edit_account, 20);
        sViewsWithIds.put(R.id.lay_pwd, 21);
        sViewsWithIds.put(R.id.edit_pwd, 22);
        sViewsWithIds.put(R.id.edit_phone, 23);
        sViewsWithIds.put(R.id.lay_code, 24);
        sViewsWithIds.put(R.id.edit_code, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.group_pwd, 27);
        sViewsWithIds.put(R.id.group_code, 28);
        sViewsWithIds.put(R.id.img_select, 29);
        sViewsWithIds.put(R.id.tv_agreement, 30);
        sViewsWithIds.put(R.id.tv_other_login_hint, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first rebind that has a non-null action and reused afterwards; setValue
     * switches its target fragment instead of allocating a new listener.
     */
    private com.soldevel.sdk.databinding.DialogDhLoginViewBindingImpl.OnClickListenerImpl mActionOnViewClickAndroidViewViewOnClickListener;

    public DialogDhLoginViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogDhLoginViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must hold the view that the base constructor expects at that position; a
        // mismatched slot yields the wrong view or a ClassCastException on the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // The fourteen tag-found views have their binding tags cleared now that mapping has
        // located them.
        this.imgBack.setTag(null);
        this.imgBtnPhone.setTag(null);
        this.imgBtnQq.setTag(null);
        this.imgBtnService.setTag(null);
        this.imgBtnWechat.setTag(null);
        this.imgClose.setTag(null);
        this.ivBtnHelp.setTag(null);
        this.layAgreement.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnAccountLogin.setTag(null);
        this.tvBtnForgotPwd.setTag(null);
        this.tvBtnLogin.setTag(null);
        this.tvBtnPhoneLogin.setTag(null);
        this.tvBtnRegister.setTag(null);
        this.tvBtnSendCode.setTag(null);
        // setRootTag records this binding on the root. invalidateAll then replaces the all-ones
        // initial flags with 0x2, so the first executeBindings runs the listener pass even before
        // any action is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is separate from the action bit, so both
                // can be pending together, e.g. 0x2 | 0x1 = 0x3 after setAction.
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
        // Only BR.action is accepted and any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException, while null is passed through to setAction.
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.soldevel.sdk.ui.user.DHLoginDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The action is stored before the flag is raised, so the rebind that requestRebind schedules
     * reads the new value; notifyPropertyChanged tells callbacks registered on this binding that
     * action changed.
     */
    public void setAction(@Nullable com.soldevel.sdk.ui.user.DHLoginDialogFragment Action) {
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
        // Flags are copied and zeroed under the lock, so a setAction that runs after this snapshot
        // raises its bit again and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevel.sdk.ui.user.DHLoginDialogFragment action = mAction;
        com.soldevel.sdk.databinding.DialogDhLoginViewBindingImpl.OnClickListenerImpl actionOnViewClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the action bit and the full-rebind bit, e.g. flags 0x2 right after
        // construction still enter this block.
        if ((dirtyFlags & 0x3L) != 0) {

            if (action != null) {
                // read action::onViewClick
                actionOnViewClickAndroidViewViewOnClickListener = (mActionOnViewClickAndroidViewViewOnClickListener == null) ? (mActionOnViewClickAndroidViewViewOnClickListener = new com.soldevel.sdk.databinding.DialogDhLoginViewBindingImpl.OnClickListenerImpl()) : mActionOnViewClickAndroidViewViewOnClickListener;
                // Inside this branch action is non-null, so setValue returns the cached listener
                // itself, now pointing at the new fragment.
                actionOnViewClickAndroidViewViewOnClickListener = actionOnViewClickAndroidViewViewOnClickListener.setValue(action);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when action is null; in that case null is passed and any earlier listener
            // is removed from all fourteen views.
            this.imgBack.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.imgBtnPhone.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.imgBtnQq.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.imgBtnService.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.imgBtnWechat.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.imgClose.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.ivBtnHelp.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.layAgreement.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnAccountLogin.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnForgotPwd.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnLogin.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnPhoneLogin.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnRegister.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
            this.tvBtnSendCode.setOnClickListener(actionOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldevel.sdk.ui.user.DHLoginDialogFragment value;
        /**
         * Returns this for a non-null fragment and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.soldevel.sdk.ui.user.DHLoginDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding the listener is attached only after setValue has received a
            // non-null fragment, so value is set by the time clicks arrive.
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
