/*
 * Connects the views of one layout to typed fields and has no data expressions to evaluate. The
 * public constructor passes the root view and the id-to-slot table below to mapBindings, which
 * returns one array entry per slot. The private constructor casts those entries, passes them to
 * the superclass and keeps the root container. The dirty-flag field is the only shared state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, each under the object's lock.
 */
package com.selvidex.palmcarteam.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityAddOrderBindingImpl extends ActivityAddOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put maps a view id to its array slot. Slot 0 is left for the root, so the eleven
        // ids fill slots 1 to 11.
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.edlGoodsName, 2);
        sViewsWithIds.put(R.id.edlWeight, 3);
        sViewsWithIds.put(R.id.stlStartPlace, 4);
        sViewsWithIds.put(R.id.stlEndPlace, 5);
        sViewsWithIds.put(R.id.stlTeam, 6);
        sViewsWithIds.put(R.id.edlRemark, 7);
        sViewsWithIds.put(R.id.llSwitchBg, 8);
        sViewsWithIds.put(R.id.switchView, 9);
        sViewsWithIds.put(R.id.edlNumbers, 10);
        sViewsWithIds.put(R.id.btnSub, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAddOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must cover the highest slot, 11, plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityAddOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 11 comes first.
        // The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[2]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[10]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[7]
            , (com.lormetor.lib_common.bsview.MyEditLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[5]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[4]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[6]
            , (com.lormetor.lib_common.widgets.switchview.SwitchView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mboundView0 is the root itself, so this clears the tag the layout placed there before
        // setRootTag stores this binding on it.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
