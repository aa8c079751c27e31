/*
 * Binds the personal data layout to the parent's typed fields. Eight view ids get the slots 1 to
 * 8, mapBindings collects the views into a 9-slot array, and the private constructor casts them in
 * the parent's parameter order while keeping slot 0, the root LinearLayout. A dirty-flag long
 * guarded by the instance lock records whether a rebind is pending, and a rebind only clears it.
 */
package com.selvidex.palmcarteam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.llUserAvatar, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.viewDeviderLine, 4);
        sViewsWithIds.put(R.id.editLayoutName, 5);
        sViewsWithIds.put(R.id.editLayoutRole, 6);
        sViewsWithIds.put(R.id.editLayoutPhone, 7);
        sViewsWithIds.put(R.id.btnSub, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityPersonalDataBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 9 covers slot 0 for the root plus the highest id slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalDataBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The casts follow the parent's parameter order, not slot order: bindings[8] comes first
        // as btnSub, and bindings[4] comes last as the divider.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (MyEditLayout) bindings[5],
                (MyEditLayout) bindings[7], (MyEditLayout) bindings[6], (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[2], (MyTitleBarLayout) bindings[1], (View) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since there are no variables or watched fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable
        Object variable
    ) {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
