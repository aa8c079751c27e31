/*
 * Gives typed access to the views of the driver use-car record layout: a LinearLayout container,
 * the title bar, a RecyclerView, a SmartRefreshLayout and a MySearchLayout. Callers inflate the
 * layout or bind an existing root through the static methods. Each of these passes
 * R.layout.activity_driver_use_car_record to a ViewDataBinding helper that creates the concrete
 * binding. That binding then fills the final fields through the protected constructor. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.lib_common.bsview.MySearchLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDriverUseCarRecordBinding extends ViewDataBinding {
  public final LinearLayout llContent;

  public final MyTitleBarLayout myTitleBar;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final MySearchLayout searchLayout;

  /**
   * Only a subclass calls this, passing every view it found; the fields are final, so the
   * references never change afterwards.
   */
  protected ActivityDriverUseCarRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, MyTitleBarLayout myTitleBar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MySearchLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.myTitleBar = myTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static ActivityDriverUseCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverUseCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDriverUseCarRecordBinding>inflateInternal(inflater, R.layout.activity_driver_use_car_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverUseCarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverUseCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the tree comes back detached.
    return ViewDataBinding.<ActivityDriverUseCarRecordBinding>inflateInternal(inflater, R.layout.activity_driver_use_car_record, null, false, component);
  }

  public static ActivityDriverUseCarRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverUseCarRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create, and the cast expects the view to
    // be the root of activity_driver_use_car_record.
    return (ActivityDriverUseCarRecordBinding)bind(component, view, R.layout.activity_driver_use_car_record);
  }
}
