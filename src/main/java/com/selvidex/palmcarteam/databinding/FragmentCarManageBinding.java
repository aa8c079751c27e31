/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_car_manage layout as public
 * final fields. It also offers static ways to get a binding, either by inflating that layout or by
 * binding a view that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward it to the deprecated Object-typed overloads.
 * Only those deprecated overloads call ViewDataBinding.inflateInternal or the base bind with the
 * layout id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvidex.palmcarteam.R;

public abstract class FragmentCarManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views that a subclass has already looked up; _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected FragmentCarManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding class the base class builds
    // for it.
    return ViewDataBinding.<FragmentCarManageBinding>inflateInternal(inflater, R.layout.fragment_car_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the returned binding's root view starts detached.
    return ViewDataBinding.<FragmentCarManageBinding>inflateInternal(inflater, R.layout.fragment_car_manage, null, false, component);
  }

  public static FragmentCarManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding for fragment_car_manage; the layout id passed in tells the base
    // bind method which binding to create for the view.
    return (FragmentCarManageBinding)bind(component, view, R.layout.fragment_car_manage);
  }
}
