/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_cost_list layout as public final
 * fields. It provides static factories that inflate that layout or bind an existing view. Each
 * convenience overload fetches DataBindingUtil's default component and forwards it to a deprecated
 * Object-typed overload. That overload passes R.layout.fragment_cost_list to
 * ViewDataBinding.inflateInternal or to the base bind, which decides which binding class is built.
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

public abstract class FragmentCostListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses look up the views and pass them in; _localFieldCount gives the base class the
   * number of observable fields to track.
   */
  protected FragmentCostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is not null and attachToRoot is false, it only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides what is inflated.
    return ViewDataBinding.<FragmentCostListBinding>inflateInternal(inflater, R.layout.fragment_cost_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentCostListBinding>inflateInternal(inflater, R.layout.fragment_cost_list, null, false, component);
  }

  public static FragmentCostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentCostListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding for fragment_cost_list; the base bind looks up the binding class
    // from the layout id given here.
    return (FragmentCostListBinding)bind(component, view, R.layout.fragment_cost_list);
  }
}
