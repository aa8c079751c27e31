/*
 * Holds typed references to the views of the fragment_mine layout, so screen code can reach the
 * logout button, the eight MineFunlineLayout rows, the head portrait, the user info block, the
 * title bar and the two user text views without looking them up by id. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_mine, and both bind overloads wrap a
 * view already inflated from that layout. In each case the library builds a concrete subclass
 * whose constructor fills the final fields once. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;
import com.selvidex.palmcarteam.widget.MineFunlineLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it points at the same view
     * for the binding's whole life.
     */
    @NonNull
    public final AppCompatButton btnLoginOut;
    @NonNull
    public final MineFunlineLayout funLineAboutUs;
    @NonNull
    public final MineFunlineLayout funLineChangePsd;
    @NonNull
    public final MineFunlineLayout funLineCostDetail;
    @NonNull
    public final MineFunlineLayout funLineCustomerCenter;
    @NonNull
    public final MineFunlineLayout funLineFeedBack;
    @NonNull
    public final MineFunlineLayout funLinePersonalData;
    @NonNull
    public final MineFunlineLayout funLinePrivacyPolicy;
    @NonNull
    public final MineFunlineLayout funLineUserAgreement;
    @NonNull
    public final AppCompatImageView ivHeadPortrait;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    public final MyTitleBarLayout myTitleBar;
    @NonNull
    public final AppCompatTextView tvUserName;
    @NonNull
    public final AppCompatTextView tvUserRole;

    /**
     * A concrete subclass calls this with views it has already found in the layout. The three
     * leading arguments go to ViewDataBinding unchanged, and each view argument lands in the field
     * of the same name, so the subclass must pass the views in parameter order.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnLoginOut, MineFunlineLayout funLineAboutUs,
            MineFunlineLayout funLineChangePsd, MineFunlineLayout funLineCostDetail,
            MineFunlineLayout funLineCustomerCenter, MineFunlineLayout funLineFeedBack,
            MineFunlineLayout funLinePersonalData, MineFunlineLayout funLinePrivacyPolicy,
            MineFunlineLayout funLineUserAgreement, AppCompatImageView ivHeadPortrait,
            LinearLayout llUserInfo, MyTitleBarLayout myTitleBar, AppCompatTextView tvUserName,
            AppCompatTextView tvUserRole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginOut = btnLoginOut;
        this.funLineAboutUs = funLineAboutUs;
        this.funLineChangePsd = funLineChangePsd;
        this.funLineCostDetail = funLineCostDetail;
        this.funLineCustomerCenter = funLineCustomerCenter;
        this.funLineFeedBack = funLineFeedBack;
        this.funLinePersonalData = funLinePersonalData;
        this.funLinePrivacyPolicy = funLinePrivacyPolicy;
        this.funLineUserAgreement = funLineUserAgreement;
        this.ivHeadPortrait = ivHeadPortrait;
        this.llUserInfo = llUserInfo;
        this.myTitleBar = myTitleBar;
        this.tvUserName = tvUserName;
        this.tvUserRole = tvUserRole;
    }

    /**
     * Inflates fragment_mine under root; with attachToRoot false the parent only supplies layout
     * parameters, as with LayoutInflater.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_mine, using the default component.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
