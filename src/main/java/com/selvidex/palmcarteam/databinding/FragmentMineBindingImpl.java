/*
 * Concrete binding for fragment_mine that finds the layout's views once and hands them to
 * FragmentMineBinding. The static table sViewsWithIds maps each view id to a slot in the array
 * that mapBindings fills, with slot 0 holding the root LinearLayout, and the constructor casts
 * each slot into its typed field. The layout binds no variables or observable fields. So the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a
 * flag and writes nothing to the views.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvidex.palmcarteam.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 14 must match the bindings indexes cast in the constructor; for
        // example R.id.btnLoginOut maps to 14, and bindings[14] becomes btnLoginOut.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.llUserInfo, 2);
        sViewsWithIds.put(R.id.ivHeadPortrait, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvUserRole, 5);
        sViewsWithIds.put(R.id.funLinePersonalData, 6);
        sViewsWithIds.put(R.id.funLineChangePsd, 7);
        sViewsWithIds.put(R.id.funLineCostDetail, 8);
        sViewsWithIds.put(R.id.funLineCustomerCenter, 9);
        sViewsWithIds.put(R.id.funLineFeedBack, 10);
        sViewsWithIds.put(R.id.funLineAboutUs, 11);
        sViewsWithIds.put(R.id.funLineUserAgreement, 12);
        sViewsWithIds.put(R.id.funLinePrivacyPolicy, 13);
        sViewsWithIds.put(R.id.btnLoginOut, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: index 0 for the root plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, since nothing here is watched for
        // changes; the casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[11]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[7]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[8]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[9]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[10]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[6]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[13]
            , (com.selvidex.palmcarteam.widget.MineFunlineLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding as pending; requestRebind then schedules
                // executeBindings.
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
            // Nothing is stored, and every id is reported as handled.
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
            // Reading and clearing the flags under the same lock keeps a concurrent invalidateAll
            // from being lost; nothing follows because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
