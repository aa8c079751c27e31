/*
 * Wires one layout's views into ActivityApplyUserCarBinding's typed fields and has no data
 * expressions to evaluate. The public constructor lets mapBindings walk the root and fill an
 * eleven-entry array using the id table below. The private constructor casts the entries into the
 * superclass and keeps slot 0 as the root LinearLayout. A single dirty flag, guarded by the
 * object's lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.selvidex.palmcarteam.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityApplyUserCarBindingImpl extends ActivityApplyUserCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run 1 to 10 with 0 reserved for the root, so mapBindings needs an array of
        // 11.
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.stlUserName, 2);
        sViewsWithIds.put(R.id.stlReason, 3);
        sViewsWithIds.put(R.id.stlCar, 4);
        sViewsWithIds.put(R.id.stlStartDate, 5);
        sViewsWithIds.put(R.id.stlEndDate, 6);
        sViewsWithIds.put(R.id.edlStartLocation, 7);
        sViewsWithIds.put(R.id.edlEndLocation, 8);
        sViewsWithIds.put(R.id.etRemark, 9);
        sViewsWithIds.put(R.id.btnSub, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyUserCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityApplyUserCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters: btnSub comes from slot 10, then edlEndLocation
        // from 8 and edlStartLocation from 7, down to stlUserName from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[8]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[4]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[6]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[3]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[5]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Any set bit counts, so this stays true from construction until executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step. An invalidateAll from another thread
        // therefore either lands before and is cleared with this pass, or lands after and requests
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
