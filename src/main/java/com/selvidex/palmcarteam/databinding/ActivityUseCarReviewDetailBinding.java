/*
 * Exposes the fourteen views of the car-use review detail layout as public final fields and builds
 * a binding for R.layout.activity_use_car_review_detail, by inflating it or by wrapping an
 * existing view. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to deprecated versions. Those pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass supplies the views through the protected constructor,
 * in its fixed parameter order.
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

public abstract class ActivityUseCarReviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPass;

  @NonNull
  public final AppCompatButton btnRefuse;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The seven MySelectLayout fields share one type, so they are told apart only by which view the
   * subclass passes for each.
   */
  @NonNull
  public final MySelectLayout stlEndDate;

  @NonNull
  public final MySelectLayout stlEndLocationName;

  @NonNull
  public final MySelectLayout stlLicensePlate;

  @NonNull
  public final MySelectLayout stlReason;

  @NonNull
  public final MySelectLayout stlRemark;

  @NonNull
  public final MySelectLayout stlStartDate;

  @NonNull
  public final MySelectLayout stlStartLocationName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters run in alphabetical order of field name, not in layout order. Seven of them share
   * the type MySelectLayout, so a caller that swaps two of them still compiles but points both
   * fields at the wrong rows. Each view is stored unchanged, and _localFieldCount goes to
   * ViewDataBinding as the number of watched observable fields.
   */
  protected ActivityUseCarReviewDetailBinding(Object _bindingComponent, View _root, int
      _localFieldCount, AppCompatButton btnPass, AppCompatButton btnRefuse, ImageView ivAvatar,
      MyTitleBarLayout myTitleBar, NestedScrollView nsvContent, MySelectLayout stlEndDate,
      MySelectLayout stlEndLocationName, MySelectLayout stlLicensePlate, MySelectLayout stlReason,
      MySelectLayout stlRemark, MySelectLayout stlStartDate, MySelectLayout stlStartLocationName,
      TextView tvStatus, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPass = btnPass;
    this.btnRefuse = btnRefuse;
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
  public static ActivityUseCarReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUseCarReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to resolve the top view's layout parameters and
    // the result is not added to it.
    return ViewDataBinding.<ActivityUseCarReviewDetailBinding>inflateInternal(inflater, R.layout.activity_use_car_review_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseCarReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUseCarReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached, and the top view's layout_ attributes are
    // not applied.
    return ViewDataBinding.<ActivityUseCarReviewDetailBinding>inflateInternal(inflater, R.layout.activity_use_car_review_detail, null, false, component);
  }

  public static ActivityUseCarReviewDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityUseCarReviewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast expects the view to come from that
    // layout.
    return (ActivityUseCarReviewDetailBinding)bind(component, view, R.layout.activity_use_car_review_detail);
  }
}
