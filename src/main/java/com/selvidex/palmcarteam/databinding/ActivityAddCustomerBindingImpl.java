/*
 * Concrete ActivityAddCustomerBinding that maps the inflated tree into a ten-slot array, hands
 * nine views to the parent constructor and keeps the root LinearLayoutCompat in slot 0. Work is
 * tracked in one dirty-flag long under synchronized(this). The constructor's call to invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvidex.palmcarteam.R;

public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are assigned in this table; with slot 0 for the root, the array built by
        // mapBindings needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.edlName, 2);
        sViewsWithIds.put(R.id.edlAbbreviation, 3);
        sViewsWithIds.put(R.id.edlPersonInCharge, 4);
        sViewsWithIds.put(R.id.edlPersonInChargePhone, 5);
        sViewsWithIds.put(R.id.llLocation, 6);
        sViewsWithIds.put(R.id.tvLocation, 7);
        sViewsWithIds.put(R.id.edlRemark, 8);
        sViewsWithIds.put(R.id.btnSub, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's constructor order rather than slot order: bindings[9],
        // the AppCompatButton, comes first and bindings[7], an AppCompatTextView, comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[3]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[2]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[4]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[5]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root, and
        // invalidateAll then queues the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag, including the 0x1 set by invalidateAll, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
