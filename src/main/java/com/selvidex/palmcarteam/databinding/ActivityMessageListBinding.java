/*
 * Abstract binding for the message list layout that exposes a title bar, a RecyclerView and a
 * SmartRefreshLayout as final fields, each set once by the constructor that a concrete subclass
 * calls. The static inflate overloads build R.layout.activity_message_list, and the bind overloads
 * wrap a view that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the component-taking overload, which is marked
 * deprecated.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityMessageListBinding extends ViewDataBinding {

    @NonNull
    public final MyTitleBarLayout myTitleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ActivityMessageListBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MyTitleBarLayout myTitleBar,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.myTitleBar = myTitleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityMessageListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot
    ) {
        // Callers who do not pass a component get the app-wide default, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot,
        @Nullable
        Object component
    ) {
        // Inflates the fixed layout into root when attachToRoot is true; otherwise root only
        // supplies the layout params, and the returned binding's root is left unattached.
        return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        Object component
    ) {
        // The parent is null and attach is false, so the new view tree belongs to no parent until
        // the caller adds it.
        return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
    }

    public static ActivityMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageListBinding bind(
        @NonNull View view,
        @Nullable
        Object component
    ) {
        // The layout id lets the library pick the binding class for this view; the cast only holds
        // if the view was inflated from activity_message_list.
        return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
    }
}
