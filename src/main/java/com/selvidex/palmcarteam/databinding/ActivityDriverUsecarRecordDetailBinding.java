/*
 * Declares the typed view handles for the driver car-use record detail layout and the static entry
 * points that create them. Every inflate overload funnels into ViewDataBinding.inflateInternal
 * with the activity_driver_usecar_record_detail layout id. Every bind overload funnels into
 * ViewDataBinding.bind with the same id. The short forms fill in DataBindingUtil's default
 * component. A subclass supplies the actual views through the protected constructor, which stores
 * each one once in a public final field.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityDriverUsecarRecordDetailBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass; being final, it never points to another view
   * for the life of this binding.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivReviewStatus;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final NestedScrollView nsvContent;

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
  public final MySelectLayout stlUseTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters arrive in alphabetical field order; _localFieldCount tells the parent how many
   * observable fields it must track.
   */
  protected ActivityDriverUsecarRecordDetailBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView ivAvatar, ImageView ivReviewStatus, MyTitleBarLayout myTitleBar,
      NestedScrollView nsvContent, MySelectLayout stlEndDate, MySelectLayout stlEndLocationName,
      MySelectLayout stlLicensePlate, MySelectLayout stlReason, MySelectLayout stlRemark,
      MySelectLayout stlStartDate, MySelectLayout stlStartLocationName, MySelectLayout stlUseTime,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivReviewStatus = ivReviewStatus;
    this.myTitleBar = myTitleBar;
    this.nsvContent = nsvContent;
    this.stlEndDate = stlEndDate;
    this.stlEndLocationName = stlEndLocationName;
    this.stlLicensePlate = stlLicensePlate;
    this.stlReason = stlReason;
    this.stlRemark = stlRemark;
    this.stlStartDate = stlStartDate;
    this.stlStartLocationName = stlStartLocationName;
    this.stlUseTime = stlUseTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityDriverUsecarRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDriverUsecarRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ActivityDriverUsecarRecordDetailBinding>inflateInternal(inflater, R.layout.activity_driver_usecar_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverUsecarRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDriverUsecarRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached tree whose root gets no layout parameters
    // from any parent.
    return ViewDataBinding.<ActivityDriverUsecarRecordDetailBinding>inflateInternal(inflater, R.layout.activity_driver_usecar_record_detail, null, false, component);
  }

  public static ActivityDriverUsecarRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriverUsecarRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view through this layout id; the cast assumes the view came from
    // activity_driver_usecar_record_detail.
    return (ActivityDriverUsecarRecordDetailBinding)bind(component, view, R.layout.activity_driver_usecar_record_detail);
  }
}
