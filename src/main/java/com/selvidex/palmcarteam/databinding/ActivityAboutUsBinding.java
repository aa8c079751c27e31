/*
 * Declares the view handles for the activity_about_us layout and the static entry points that
 * produce them. Each inflate overload without a component argument looks up DataBindingUtil's
 * default component and forwards to the deprecated overload. That overload asks
 * ViewDataBinding.inflateInternal to build the R.layout.activity_about_us tree, and bind follows
 * the same pattern for a view that already exists. The object returned is a concrete subclass
 * whose constructor fills the eleven final fields once, so callers read views from these fields
 * instead of searching the tree.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final MyTitleBarLayout myTitleBar;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final AppCompatTextView tvAppName;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvPrivacyAgreement;
    @NonNull
    public final TextView tvServicePhone;
    @NonNull
    public final TextView tvUserPolicy;
    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Parameters after _localFieldCount arrive in alphabetical field order, from ivLogo to
     * tvVersion, and a subclass must supply its views in exactly this order.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLogo, MyTitleBarLayout myTitleBar, NestedScrollView nsvContent, AppCompatTextView tvAppName, TextView tvCompany, AppCompatTextView tvContent, TextView tvCopyright, TextView tvPrivacyAgreement, TextView tvServicePhone, TextView tvUserPolicy, AppCompatTextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.myTitleBar = myTitleBar;
        this.nsvContent = nsvContent;
        this.tvAppName = tvAppName;
        this.tvCompany = tvCompany;
        this.tvContent = tvContent;
        this.tvCopyright = tvCopyright;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvServicePhone = tvServicePhone;
        this.tvUserPolicy = tvUserPolicy;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return ActivityAboutUsBinding.inflate(inflater, _root, _attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, _root, _attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAboutUsBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_about_us, passing the default component
     * to the deprecated overload that does the cast.
     */
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return ActivityAboutUsBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
    }
}
