/*
 * Fills the record detail binding. One mapBindings pass over the root sorts fourteen views into
 * slots. Slot 0, the LinearLayout root, is held here, and slots 1 to 13, the id-matched views, are
 * handed to the parent. The constructor then records the binding on the root and flags it dirty.
 * With no variables and no observable fields, the dirty flag is the only shared state, and
 * executeBindings merely consumes it.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvidex.palmcarteam.R;

public class ActivityDriverUsecarRecordDetailBindingImpl extends ActivityDriverUsecarRecordDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.nsvContent, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.stlReason, 5);
        sViewsWithIds.put(R.id.stlLicensePlate, 6);
        sViewsWithIds.put(R.id.stlStartDate, 7);
        sViewsWithIds.put(R.id.stlEndDate, 8);
        sViewsWithIds.put(R.id.stlUseTime, 9);
        sViewsWithIds.put(R.id.stlStartLocationName, 10);
        sViewsWithIds.put(R.id.stlEndLocationName, 11);
        sViewsWithIds.put(R.id.stlRemark, 12);
        // ivReviewStatus takes the last slot, 13, though it comes second among the parent's
        // parameters.
        sViewsWithIds.put(R.id.ivReviewStatus, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDriverUsecarRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDriverUsecarRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters: slot 3 then slot 13 for the two
        // images, slot 1 for the title bar, and so on. Each slot must hold the type it is cast to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[8]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[11]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[6]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[5]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[12]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[7]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[10]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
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
            // Any bit left set, such as 0x1 after invalidateAll, counts as pending work.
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
        // No observable fields are registered, since the count passed to the parent is 0, so no
        // case can match and the result is false.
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
