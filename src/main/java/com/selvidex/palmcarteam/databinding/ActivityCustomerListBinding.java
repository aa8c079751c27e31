/*
 * Gives typed access to the views of the customer list layout: a container, a MySearchLayout, the
 * title bar, a RecyclerView and a SmartRefreshLayout. Callers reach it through the static inflate
 * and bind methods. Every one of them names R.layout.activity_customer_list and ends in a
 * ViewDataBinding helper that builds the concrete binding. That binding passes the views it found
 * to the protected constructor, which stores them in final fields. The overloads that take no
 * component fill in DataBindingUtil's default component and forward.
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

public abstract class ActivityCustomerListBinding extends ViewDataBinding {
  public final LinearLayout llContent;

  public final MySearchLayout mySearchLayout;

  public final MyTitleBarLayout myTitleBar;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Called only by a subclass, which supplies every view reference; none can be replaced
   * afterwards because the fields are final.
   */
  protected ActivityCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, MySearchLayout mySearchLayout, MyTitleBarLayout myTitleBar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.mySearchLayout = mySearchLayout;
    this.myTitleBar = myTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, null, false, component);
  }

  public static ActivityCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this root; the cast expects a
    // root of activity_customer_list.
    return (ActivityCustomerListBinding)bind(component, view, R.layout.activity_customer_list);
  }
}
