/*
 * Holds typed references to the views of the activity_add_customer layout and offers static ways
 * to create or attach that binding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id; those without a component argument pass
 * DataBindingUtil's default component. bind builds the binding for a view already inflated from
 * this layout. Being abstract, the class is created only through a subclass that hands the views
 * to the protected constructor.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityAddCustomerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSub;

  @NonNull
  public final MyEditLayout edlAbbreviation;

  @NonNull
  public final MyEditLayout edlName;

  @NonNull
  public final MyEditLayout edlPersonInCharge;

  @NonNull
  public final MyEditLayout edlPersonInChargePhone;

  @NonNull
  public final MyEditLayout edlRemark;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final AppCompatTextView tvLocation;

  protected ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSub, MyEditLayout edlAbbreviation, MyEditLayout edlName, MyEditLayout
      edlPersonInCharge, MyEditLayout edlPersonInChargePhone, MyEditLayout edlRemark, LinearLayout
      llLocation, MyTitleBarLayout myTitleBar, AppCompatTextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSub = btnSub;
    this.edlAbbreviation = edlAbbreviation;
    this.edlName = edlName;
    this.edlPersonInCharge = edlPersonInCharge;
    this.edlPersonInChargePhone = edlPersonInChargePhone;
    this.edlRemark = edlRemark;
    this.llLocation = llLocation;
    this.myTitleBar = myTitleBar;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false the layout is created detached, and the caller adds
    // getRoot to a parent or sets it as the content.
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, null, false, component);
  }

  public static ActivityAddCustomerBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for the view, and the result is cast
    // to this type.
    return (ActivityAddCustomerBinding)bind(component, view, R.layout.activity_add_customer);
  }
}
