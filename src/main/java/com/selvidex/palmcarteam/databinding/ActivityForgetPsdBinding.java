/*
 * Holds the typed views for the activity_forget_psd layout and offers factories for it. The views
 * are four AppCompatEditText boxes, a submit button, two AppCompatTextViews and a title bar.
 * inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, with the short forms supplying DataBindingUtil's default component. A
 * subclass finds the views and passes them to the protected constructor, which stores each in a
 * final field.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityForgetPsdBinding extends ViewDataBinding {
  /**
   * Each public view field is final and marked non-null, and is set once during construction.
   */
  @NonNull
  public final AppCompatButton btnSub;

  @NonNull
  public final AppCompatEditText etNewPsd;

  @NonNull
  public final AppCompatEditText etNewPsd2;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final AppCompatTextView tvCodeTips;

  @NonNull
  public final AppCompatTextView tvVerifyCode;

  /**
   * Parameter order is alphabetical by field name, and the subclass relies on it.
   */
  protected ActivityForgetPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSub, AppCompatEditText etNewPsd, AppCompatEditText etNewPsd2,
      AppCompatEditText etPhone, AppCompatEditText etVerifyCode, MyTitleBarLayout myTitleBar,
      AppCompatTextView tvCodeTips, AppCompatTextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSub = btnSub;
    this.etNewPsd = etNewPsd;
    this.etNewPsd2 = etNewPsd2;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.myTitleBar = myTitleBar;
    this.tvCodeTips = tvCodeTips;
    this.tvVerifyCode = tvVerifyCode;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component, which is null when none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every three-argument inflation for this layout goes through here; the layout id ties the
    // result to activity_forget_psd.
    return ViewDataBinding.<ActivityForgetPsdBinding>inflateInternal(inflater, R.layout.activity_forget_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the caller adds the root view.
    return ViewDataBinding.<ActivityForgetPsdBinding>inflateInternal(inflater, R.layout.activity_forget_psd, null, false, component);
  }

  public static ActivityForgetPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityForgetPsdBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for this layout id on the given view and casts the common
    // ViewDataBinding result to this class.
    return (ActivityForgetPsdBinding)bind(component, view, R.layout.activity_forget_psd);
  }
}
