/*
 * Wires the fragment_message views into a binding that keeps only a pending-rebind flag.
 * mapBindings fills a fourteen-slot array: slot 0 holds the root LinearLayout, and slots 1 to 13
 * hold the title bar and then each row followed by its title and its number, as the static table
 * sets. The private constructor reorders those slots into the parent's alphabetical parameter
 * order. The dirty-flag long, guarded by this object's lock, is set by invalidateAll, cleared by
 * executeBindings and checked by hasPendingBindings.
 */
package com.selvidex.palmcarteam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the layout's order: the title bar is 1, then each row takes three slots
        // (row, title, number), for example car 2 to 4 and fee 5 to 7, ending with system 11 to
        // 13.
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.llCarMsg, 2);
        sViewsWithIds.put(R.id.tvCarMsgTitle, 3);
        sViewsWithIds.put(R.id.tvCarMsgNum, 4);
        sViewsWithIds.put(R.id.llFeeMsg, 5);
        sViewsWithIds.put(R.id.tvFeeMsgTitle, 6);
        sViewsWithIds.put(R.id.tvFeeMsgNum, 7);
        sViewsWithIds.put(R.id.llOrderMsg, 8);
        sViewsWithIds.put(R.id.tvOrderMsgTitle, 9);
        sViewsWithIds.put(R.id.tvOrderMsgNum, 10);
        sViewsWithIds.put(R.id.llSystemMsg, 11);
        sViewsWithIds.put(R.id.tvSystemMsgTitle, 12);
        sViewsWithIds.put(R.id.tvSystemMsgNum, 13);
    }

    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // The count 14 is the highest slot, 13, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
            sViewsWithIds));
    }

    private FragmentMessageBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The mapping from slots to parameters is not in sequence. The rows come first from slots
        // 2, 5, 8 and 11, then the title bar from slot 1. After that, each row's number comes
        // before its title, for example slot 4 then 3 for car.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind only starts once all thirteen fields and the root tag
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with 1, which still counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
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
        // Accepts any id and stores nothing, returning true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // No observable fields are registered, so the method always returns false.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with invalidateAll, so a flag set at the same time is
            // not lost.
            mDirtyFlags = 0;
        }
    }
}
