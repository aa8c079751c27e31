/*
 * Binds the login screen layout to typed view fields. A static table gives each view id a slot
 * number, and the public constructor uses mapBindings to collect the inflated views into a 14-slot
 * array. The private constructor passes slots 1 to 13 to the superclass as typed fields and keeps
 * slot 0, the root ConstraintLayout, for itself. One long of dirty flags records whether a rebind
 * is pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock. setVariable stores nothing and onFieldChange watches nothing, so a
 * rebind only resets the flags.
 */
package com.selvidex.palmcarteam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each slot number here must match the index that the private constructor casts, for
        // example R.id.btnLogin goes to slot 10, which is read as bindings[10] and cast to
        // AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.tvWelcome, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.llEye, 6);
        sViewsWithIds.put(R.id.ivEyeHide, 7);
        sViewsWithIds.put(R.id.ivEyeSee, 8);
        sViewsWithIds.put(R.id.tvForgetPwd, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
        sViewsWithIds.put(R.id.llCheckBox, 11);
        sViewsWithIds.put(R.id.ivCheckBox, 12);
        sViewsWithIds.put(R.id.tvPolicy, 13);
    }

    /**
     * Starts with every bit set, and any non-zero value counts as pending; the constructor's
     * invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 14 is the array size: slot 0 for the root plus the highest id slot, 13, so adding an id
        // with a higher slot needs this number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
            sViewsWithIds));
    }

    private ActivityLoginBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. The casts follow the superclass parameter order, not slot order, so
        // slot 10 comes first and slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then records this binding on
        // the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding as pending so that the first rebind is scheduled as soon as it is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used, because no variable or field needs a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet run.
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
        // Accepts every id without storing anything, so a caller can never tell an unknown
        // variable from a known one.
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
            // Reading and clearing inside one lock means an invalidateAll that runs after this
            // point sets the flag again instead of being lost; the local copy is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
