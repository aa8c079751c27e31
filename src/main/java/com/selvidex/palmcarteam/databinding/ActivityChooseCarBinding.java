/*
 * Exposes a search layout, title bar, RecyclerView and refresh layout of one layout as final
 * fields. Its factories either inflate the layout or wrap an existing view. Overloads lacking a
 * component pass DataBindingUtil's default to their component-taking forms, which reach
 * ViewDataBinding with this layout's resource id. The protected constructor stores the views a
 * subclass passes in, in field-name order.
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

import com.lormetor.lib_common.bsview.MySearchLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChooseCarBinding extends ViewDataBinding {
  @NonNull
  public final MySearchLayout mySearchLayout;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  /**
   * No adapter or layout manager is set on the list here; the caller must provide both before any
   * items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityChooseCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySearchLayout mySearchLayout, MyTitleBarLayout myTitleBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // Receives views a subclass has already located; no lookup happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.mySearchLayout = mySearchLayout;
    this.myTitleBar = myTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true attaches the inflated tree to root; false borrows root only for layout parameters.
    return ViewDataBinding.<ActivityChooseCarBinding>inflateInternal(inflater, R.layout.activity_choose_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root-level layout attributes apply only once the view is attached.
    return ViewDataBinding.<ActivityChooseCarBinding>inflateInternal(inflater, R.layout.activity_choose_car, null, false, component);
  }

  public static ActivityChooseCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityChooseCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout.
    return (ActivityChooseCarBinding)bind(component, view, R.layout.activity_choose_car);
  }
}
