/*
 * Concrete binding for activity_add_cost that turns the inflated tree into an eleven-slot array,
 * passes ten of those views to the parent and keeps slot 0, the root LinearLayoutCompat, for
 * itself. One long of dirty flags, guarded by synchronized(this), records whether a rebind is
 * pending. invalidateAll sets it and schedules a rebind, executeBindings takes and zeroes it, and
 * hasPendingBindings reads it.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvidex.palmcarteam.R;

public class ActivityAddCostBindingImpl extends ActivityAddCostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot: myTitleBar goes to 1 and btnSub to 10, the highest, which is
        // why mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.stlCar, 2);
        sViewsWithIds.put(R.id.edlCarType, 3);
        sViewsWithIds.put(R.id.stlFeaType, 4);
        sViewsWithIds.put(R.id.edlMileage, 5);
        sViewsWithIds.put(R.id.edlMoney, 6);
        sViewsWithIds.put(R.id.stlDateTime, 7);
        sViewsWithIds.put(R.id.etRemark, 8);
        sViewsWithIds.put(R.id.imageRecyclerView, 9);
        sViewsWithIds.put(R.id.btnSub, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAddCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases to
        // match; views follow the parent's parameter order, so btnSub from slot 10 comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[3]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[5]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.selvidex.cunlintao.widget.image.ImageRecyclerView) bindings[9]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[2]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[7]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock executeBindings uses, so the read-and-clear there
                // and this write never interleave.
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
            // Copying then zeroing under the lock means later hasPendingBindings calls return
            // false; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
