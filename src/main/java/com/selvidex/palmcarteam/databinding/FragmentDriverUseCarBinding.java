/*
 * Exposes the title bar, RecyclerView and SmartRefreshLayout of the fragment_driver_use_car layout
 * as public final fields. It also provides the static factories for this binding. The inflate
 * overloads either attach to or detach from a given parent, or inflate with no parent. The bind
 * overloads wrap a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component and forward it to the deprecated Object-typed overloads,
 * which alone pass R.layout.fragment_driver_use_car to ViewDataBinding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvidex.palmcarteam.R;

public abstract class FragmentDriverUseCarBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view parameters arrive in field-name order, not in the order the views appear in the
   * layout; the subclass must keep to this order.
   */
  protected FragmentDriverUseCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBarLayout myTitleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTitleBar = myTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentDriverUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that never set one get whatever
    // that returns, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDriverUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass through unchanged to the base class's inflation.
    return ViewDataBinding.<FragmentDriverUseCarBinding>inflateInternal(inflater, R.layout.fragment_driver_use_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDriverUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view has no parent-derived layout
    // parameters until it is added to a hierarchy.
    return ViewDataBinding.<FragmentDriverUseCarBinding>inflateInternal(inflater, R.layout.fragment_driver_use_car, null, false, component);
  }

  public static FragmentDriverUseCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentDriverUseCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id; the cast here expects a binding
    // for fragment_driver_use_car.
    return (FragmentDriverUseCarBinding)bind(component, view, R.layout.fragment_driver_use_car);
  }
}
