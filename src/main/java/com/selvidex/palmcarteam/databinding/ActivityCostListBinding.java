/*
 * Gives typed access to the four views of the cost list layout: a LinearLayout container, the
 * title bar, a RecyclerView and a ViewPager. Callers inflate the layout or bind an existing root
 * through the static methods, which all pass R.layout.activity_cost_list to ViewDataBinding. That
 * helper creates the concrete binding, and its constructor fills the final fields through the
 * protected constructor here. The overloads without a component use DataBindingUtil's default one.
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
import androidx.viewpager.widget.ViewPager;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityCostListBinding extends ViewDataBinding {
  public final LinearLayout llContent;

  public final MyTitleBarLayout myTitleBar;

  public final RecyclerView recyclerView;

  public final ViewPager viewPager;

  /**
   * The subclass passes each view it found, along with how many observable fields the base class
   * should track.
   */
  protected ActivityCostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, MyTitleBarLayout myTitleBar, RecyclerView recyclerView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.myTitleBar = myTitleBar;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the tree is returned detached, and root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCostListBinding>inflateInternal(inflater, R.layout.activity_cost_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCostListBinding>inflateInternal(inflater, R.layout.activity_cost_list, null, false, component);
  }

  public static ActivityCostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCostListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of activity_cost_list; the id selects which binding the base
    // class creates.
    return (ActivityCostListBinding)bind(component, view, R.layout.activity_cost_list);
  }
}
