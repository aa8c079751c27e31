/*
 * Abstract binding for the personal data layout, exposing a submit button, three MyEditLayout
 * rows, an avatar image, its container, a title bar and a divider view as final fields. The
 * protected constructor stores the views a subclass passes it, in parameter order. The static
 * inflate overloads build R.layout.activity_personal_data, and the bind overloads wrap an existing
 * view. The overloads without a component argument forward the default component to the deprecated
 * ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPersonalDataBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSub;
    @NonNull
    public final MyEditLayout editLayoutName;
    @NonNull
    public final MyEditLayout editLayoutPhone;
    @NonNull
    public final MyEditLayout editLayoutRole;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final LinearLayout llUserAvatar;
    @NonNull
    public final MyTitleBarLayout myTitleBar;
    /**
     * Typed as a plain View, so any view type at that id can fill it.
     */
    @NonNull
    public final View viewDeviderLine;

    /**
     * The parameters follow field-name order, and the subclass supplies them from its slots in
     * that order, for example btnSub from bindings[8].
     */
    protected ActivityPersonalDataBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatButton btnSub,
        MyEditLayout editLayoutName,
        MyEditLayout editLayoutPhone,
        MyEditLayout editLayoutRole,
        AppCompatImageView ivAvatar,
        LinearLayout llUserAvatar,
        MyTitleBarLayout myTitleBar,
        View viewDeviderLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSub = btnSub;
        this.editLayoutName = editLayoutName;
        this.editLayoutPhone = editLayoutPhone;
        this.editLayoutRole = editLayoutRole;
        this.ivAvatar = ivAvatar;
        this.llUserAvatar = llUserAvatar;
        this.myTitleBar = myTitleBar;
        this.viewDeviderLine = viewDeviderLine;
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot
    ) {
        // The default component may be null if the app has not set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalDataBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot,
        @Nullable
        Object component
    ) {
        // root supplies the layout params, and it only receives the new view when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalDataBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        Object component
    ) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
    }

    public static ActivityPersonalDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalDataBinding bind(
        @NonNull View view,
        @Nullable
        Object component
    ) {
        // The cast assumes the view came from activity_personal_data, since the layout id selects
        // the binding class.
        return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
    }
}
