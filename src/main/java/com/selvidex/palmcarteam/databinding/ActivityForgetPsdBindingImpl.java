/*
 * Builds the ActivityForgetPsdBinding views from an inflated root. mapBindings walks the tree once
 * into nine slots, keeping the LinearLayoutCompat root at slot 0 and handing slots 1 to 8 to the
 * parent. The constructor then tags the root and raises the dirty flag. After that there is
 * nothing further to bind, since the class declares no variables and tracks no observable fields.
 */
package com.selvidex.palmcarteam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityForgetPsdBindingImpl extends ActivityForgetPsdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this table's order, from the title bar to btnSub.
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etVerifyCode, 3);
        sViewsWithIds.put(R.id.tvVerifyCode, 4);
        sViewsWithIds.put(R.id.tvCodeTips, 5);
        sViewsWithIds.put(R.id.etNewPsd, 6);
        sViewsWithIds.put(R.id.etNewPsd2, 7);
        sViewsWithIds.put(R.id.btnSub, 8);
    }

    /**
     * -1L sets all 64 bits; invalidateAll replaces it with 1 before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPsdBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 9 is slot 8 plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
            sViewsWithIds));
    }

    private ActivityForgetPsdBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The parent wants btnSub (slot 8) first and tvVerifyCode (slot 4) last, so slot numbers
        // here do not ascend.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only a non-zero value matters, so the single bit set by invalidateAll is enough to
            // report work pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Returning false tells the parent that no field change needs a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
