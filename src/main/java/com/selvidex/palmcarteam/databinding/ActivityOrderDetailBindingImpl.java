/*
 * Binds the order detail layout to the typed fields declared by its abstract parent. A static
 * table gives 30 view ids the slots 1 to 30, and the public constructor uses mapBindings to
 * collect the inflated views into a 31-slot array. The private constructor casts those slots to
 * the parent's field types and keeps slot 0, the root LinearLayoutCompat, for itself. A single
 * long of dirty flags tracks whether a rebind is pending, and it is guarded by the instance lock
 * in invalidateAll, hasPendingBindings and executeBindings. There are no variables or watched
 * fields, so a rebind only clears the flag.
 */
package com.selvidex.palmcarteam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    static {
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout, while the constructor reads
        // them in field-name order, so both lists must be edited together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        sViewsWithIds.put(R.id.nsvContent, 2);
        sViewsWithIds.put(R.id.tvOrderCode, 3);
        sViewsWithIds.put(R.id.llBasicInfo, 4);
        sViewsWithIds.put(R.id.llGroup, 5);
        sViewsWithIds.put(R.id.tvGroup, 6);
        sViewsWithIds.put(R.id.llChooseDriver, 7);
        sViewsWithIds.put(R.id.tvChooseDriver, 8);
        sViewsWithIds.put(R.id.llDriverInfo, 9);
        sViewsWithIds.put(R.id.ivDriverHeaderImage, 10);
        sViewsWithIds.put(R.id.tvDriverName, 11);
        sViewsWithIds.put(R.id.tvOrderStatusName, 12);
        sViewsWithIds.put(R.id.tvStartLocationName, 13);
        sViewsWithIds.put(R.id.tvEndLocationName, 14);
        sViewsWithIds.put(R.id.tvRemark, 15);
        sViewsWithIds.put(R.id.btnCancelOrder, 16);
        sViewsWithIds.put(R.id.btnCancelDistribute, 17);
        sViewsWithIds.put(R.id.btnDistribute, 18);
        sViewsWithIds.put(R.id.btnWeighingList, 19);
        sViewsWithIds.put(R.id.btnSeeWeighingList, 20);
        sViewsWithIds.put(R.id.llOrtherInfo, 21);
        sViewsWithIds.put(R.id.stlGoodsName, 22);
        sViewsWithIds.put(R.id.stlWeight, 23);
        sViewsWithIds.put(R.id.stlGroup, 24);
        sViewsWithIds.put(R.id.stlDriver, 25);
        sViewsWithIds.put(R.id.stlLoadGoodsDate, 26);
        sViewsWithIds.put(R.id.stlDischargeGoodsDate, 27);
        sViewsWithIds.put(R.id.stlStartLocationName, 28);
        sViewsWithIds.put(R.id.stlEndLocationName, 29);
        sViewsWithIds.put(R.id.stlDistance, 30);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1L; any non-zero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 31 is one more than the highest slot, 30, so that slot 0 for the root fits as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes,
            sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 0 is the watched-field count. The casts follow the parent's parameter order, for
        // example bindings[17] becomes btnCancelDistribute and bindings[1] becomes myTitleBar, and
        // each cast type must match the view actually found in that slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.lormetor.lib_common.bsview.MyTitleBarLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[27]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[30]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[25]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[29]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[22]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[24]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[26]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[28]
            , (com.lormetor.lib_common.bsview.MySelectLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
        // Slot 0 is the root view itself, which mapBindings fills in apart from the id table.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind calls on the same view return this
        // instance.
        setRootTag(root);
        // Requests the first bind straight away, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is in use, since no variable or field needs a bit of its own.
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
        // Reports every id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Returns false because no observable fields are registered, which matches the 0 passed to
        // the parent.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a concurrent invalidateAll sets the flag again
            // afterwards instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
