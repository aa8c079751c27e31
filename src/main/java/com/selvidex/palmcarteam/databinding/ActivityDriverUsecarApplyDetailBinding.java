/*
 * Gives typed access to the sixteen views of the driver use-car apply detail layout as final
 * fields. These are four AppCompatButtons, an ImageView, the title bar, a NestedScrollView, seven
 * MySelectLayouts and two TextViews. Callers obtain a binding by inflating the layout or by
 * binding an already inflated root. Each route passes R.layout.activity_driver_usecar_apply_detail
 * to a ViewDataBinding helper, which builds the concrete binding. That binding hands the views it
 * located to the protected constructor. The overloads that take no component fill in
 * DataBindingUtil's default component and forward to the overload that does.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityDriverUsecarApplyDetailBinding extends ViewDataBinding {
  public final AppCompatButton btnCancel;

  public final AppCompatButton btnEndUseCar;

  public final AppCompatButton btnStartUseCar;

  public final AppCompatButton btnStatus;

  public final ImageView ivAvatar;

  public final MyTitleBarLayout myTitleBar;

  public final NestedScrollView nsvContent;

  public final MySelectLayout stlEndDate;

  public final MySelectLayout stlEndLocationName;

  public final MySelectLayout stlLicensePlate;

  public final MySelectLayout stlReason;

  public final MySelectLayout stlRemark;

  public final MySelectLayout stlStartDate;

  public final MySelectLayout stlStartLocationName;

  public final TextView tvStatus;

  public final TextView tvUserName;

  /**
   * A subclass supplies each view in this parameter order, and each is stored in the field of the
   * same name. Passing two views of the same type in swapped positions would compile but point the
   * fields at the wrong views.
   */
  protected ActivityDriverUsecarApplyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnEndUseCar,
      AppCompatButton btnStartUseCar, AppCompatButton btnStatus, ImageView ivAvatar,
      MyTitleBarLayout myTitleBar, NestedScrollView nsvContent, MySelectLayout stlEndDate,
      MySelectLayout stlEndLocationName, MySelectLayout stlLicensePlate, MySelectLayout stlReason,
      MySelectLayout stlRemark, MySelectLayout stlStartDate, MySelectLayout stlStartLocationName,
      TextView tvStatus, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEndUseCar = btnEndUseCar;
    this.btnStartUseCar = btnStartUseCar;
    this.btnStatus = btnStatus;
    this.ivAvatar = ivAvatar;
    this.myTitleBar = myTitleBar;
    this.nsvContent = nsvContent;
    this.stlEndDate = stlEndDate;
    this.stlEndLocationName = stlEndLocationName;
    this.stlLicensePlate = stlLicensePlate;
    this.stlReason = stlReason;
    this.stlRemark = stlRemark;
    this.stlStartDate = stlStartDate;
    this.stlStartLocationName = stlStartLocationName;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityDriverUsecarApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverUsecarApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is returned detached, and root, if not null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityDriverUsecarApplyDetailBinding>inflateInternal(inflater, R.layout.activity_driver_usecar_apply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverUsecarApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverUsecarApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters from a parent and is
    // not attached.
    return ViewDataBinding.<ActivityDriverUsecarApplyDetailBinding>inflateInternal(inflater, R.layout.activity_driver_usecar_apply_detail, null, false, component);
  }

  public static ActivityDriverUsecarApplyDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverUsecarApplyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of activity_driver_usecar_apply_detail; the layout id
    // tells the base class which binding to create.
    return (ActivityDriverUsecarApplyDetailBinding)bind(component, view, R.layout.activity_driver_usecar_apply_detail);
  }
}
