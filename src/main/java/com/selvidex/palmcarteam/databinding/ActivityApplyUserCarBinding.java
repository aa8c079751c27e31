/*
 * Exposes ten views of one layout as final fields and supplies inflate and bind factories that
 * route through ViewDataBinding with this layout's resource id. Callers use inflate to create the
 * views, with or without a parent and with an explicit or default component. They use bind to wrap
 * a view tree that already exists. The fields are assigned once in the protected constructor,
 * which ActivityApplyUserCarBindingImpl calls with views cast from its slot array.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityApplyUserCarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSub;

  @NonNull
  public final MyEditLayout edlEndLocation;

  @NonNull
  public final MyEditLayout edlStartLocation;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final MySelectLayout stlCar;

  @NonNull
  public final MySelectLayout stlEndDate;

  @NonNull
  public final MySelectLayout stlReason;

  @NonNull
  public final MySelectLayout stlStartDate;

  @NonNull
  public final MySelectLayout stlUserName;

  /**
   * Parameters are listed in field-name order. That is why ActivityApplyUserCarBindingImpl passes
   * its slot 10, the button, first and slot 2, stlUserName, last.
   */
  protected ActivityApplyUserCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSub, MyEditLayout edlEndLocation,
      MyEditLayout edlStartLocation, AppCompatEditText etRemark, MyTitleBarLayout myTitleBar,
      MySelectLayout stlCar, MySelectLayout stlEndDate, MySelectLayout stlReason,
      MySelectLayout stlStartDate, MySelectLayout stlUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSub = btnSub;
    this.edlEndLocation = edlEndLocation;
    this.edlStartLocation = edlStartLocation;
    this.etRemark = etRemark;
    this.myTitleBar = myTitleBar;
    this.stlCar = stlCar;
    this.stlEndDate = stlEndDate;
    this.stlReason = stlReason;
    this.stlStartDate = stlStartDate;
    this.stlUserName = stlUserName;
  }

  @NonNull
  public static ActivityApplyUserCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This differs from the four-argument form only in filling the component with the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityApplyUserCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true returns the binding with the inflated views already added as
    // children of root.
    return ViewDataBinding.<ActivityApplyUserCarBinding>inflateInternal(inflater, R.layout.activity_apply_user_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyUserCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityApplyUserCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the caller decides
    // where the returned root goes.
    return ViewDataBinding.<ActivityApplyUserCarBinding>inflateInternal(inflater, R.layout.activity_apply_user_car, null, false, component);
  }

  public static ActivityApplyUserCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityApplyUserCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout; a view from another layout yields a
    // different binding type.
    return (ActivityApplyUserCarBinding)bind(component, view, R.layout.activity_apply_user_car);
  }
}
