/*
 * Connects the welcome layout's root FrameLayout and its five child views to the
 * ActivityWelcomeBinding fields, and tracks with a dirty mask whether a rebind is pending.
 * mapBindings fills a six-slot array, and the private constructor casts each slot into the base
 * constructor's parameter order. invalidateAll sets the mask, and executeBindings clears it, both
 * under this object's lock.
 */
package com.selvidex.palmcarteam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the five ids take slots 1 to 5.
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.llPolicy, 2);
        sViewsWithIds.put(R.id.tvPolicy, 3);
        sViewsWithIds.put(R.id.btnDisagree, 4);
        sViewsWithIds.put(R.id.btnAgree, 5);
    }

    /**
     * Every bit set, so the binding reads as dirty before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
            sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Parameter order decides the slots: btnAgree is first, so it takes bindings[5], and
        // btnDisagree takes bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        // Unlike the other screens, the root here is a FrameLayout, so this cast must match the
        // layout's top element.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit and then schedules the rebind outside the lock.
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
        boolean variableSet = true;
        // Ignores both arguments and always reports success.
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
            dirtyFlags = mDirtyFlags;
            // Resets the mask to 0, so hasPendingBindings returns false; no views are changed.
            mDirtyFlags = 0;
        }
    }
}
