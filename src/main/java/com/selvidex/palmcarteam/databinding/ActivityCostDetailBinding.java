/*
 * Gives typed access to the views of the cost detail layout, so callers use fields instead of
 * looking views up by id. A caller either inflates the layout or binds a root view that is already
 * inflated, using the static methods. Each path ends in a ViewDataBinding helper that builds the
 * concrete subclass, which hands the views it found to the protected constructor. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * overload that takes one, so each entry point has a single path.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.cunlintao.widget.image.ImageRecyclerView;
import com.selvidex.palmcarteam.R;

public abstract class ActivityCostDetailBinding extends ViewDataBinding {
  public final MyEditLayout edlMileage;

  public final MyEditLayout edlMoney;

  public final ImageRecyclerView imageRecyclerView;

  public final MyTitleBarLayout myTitleBar;

  public final NestedScrollView nsvContent;

  public final MySelectLayout stlCar;

  public final MySelectLayout stlDateTime;

  public final MySelectLayout stlFeaType;

  public final AppCompatTextView tvRemark;

  /**
   * The subclass passes in each view it found in the inflated tree. The fields are final, so every
   * view reference stays fixed for the life of the binding.
   */
  protected ActivityCostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditLayout edlMileage, MyEditLayout edlMoney, ImageRecyclerView imageRecyclerView,
      MyTitleBarLayout myTitleBar, NestedScrollView nsvContent, MySelectLayout stlCar,
      MySelectLayout stlDateTime, MySelectLayout stlFeaType, AppCompatTextView tvRemark) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation class in this document passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.edlMileage = edlMileage;
    this.edlMoney = edlMoney;
    this.imageRecyclerView = imageRecyclerView;
    this.myTitleBar = myTitleBar;
    this.nsvContent = nsvContent;
    this.stlCar = stlCar;
    this.stlDateTime = stlDateTime;
    this.stlFeaType = stlFeaType;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<ActivityCostDetailBinding>inflateInternal(inflater, R.layout.activity_cost_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is inflated detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<ActivityCostDetailBinding>inflateInternal(inflater, R.layout.activity_cost_detail, null, false, component);
  }

  public static ActivityCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for this root, and the cast
    // expects the view to be the root of activity_cost_detail.
    return (ActivityCostDetailBinding)bind(component, view, R.layout.activity_cost_detail);
  }
}
