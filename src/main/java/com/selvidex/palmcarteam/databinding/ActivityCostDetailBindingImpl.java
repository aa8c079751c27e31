/*
 * Concrete binding for the cost detail layout. A static table gives each named view a slot, the
 * public constructor scans the root view into an array indexed by slot, and the private
 * constructor passes those entries to the parent's fields. The layout declares no variables or
 * expressions, so the rebind cycle only sets and clears a dirty flag. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each under the same lock on this
 * object.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityCostDetailBindingImpl extends ActivityCostDetailBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number fixes where mapBindings stores that view; slot 0 is kept for the root,
        // so the ids take 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.nsvContent, 2);
        sViewsWithIds.put(R.id.stlCar, 3);
        sViewsWithIds.put(R.id.stlFeaType, 4);
        sViewsWithIds.put(R.id.edlMileage, 5);
        sViewsWithIds.put(R.id.edlMoney, 6);
        sViewsWithIds.put(R.id.stlDateTime, 7);
        sViewsWithIds.put(R.id.tvRemark, 8);
        sViewsWithIds.put(R.id.imageRecyclerView, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityCostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot set in the table above. For example, bindings[5] is
        // edlMileage because R.id.edlMileage was put at 5; a mismatch would cast the wrong view or
        // throw.
        super(bindingComponent, root, 0
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[5]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[6]
            , (com.selvidex.cunlintao.widget.image.ImageRecyclerView) bindings[9]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[3]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[7]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending until executeBindings resets it to
                // zero.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count given to the base class is zero, so
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock; no view is changed afterwards, so a pass
        // only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
