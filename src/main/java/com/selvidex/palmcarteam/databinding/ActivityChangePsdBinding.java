/*
 * Binds a button, three text fields and a title bar from one layout to final fields and offers
 * inflate and bind factories. The shorter overloads supply DataBindingUtil's default component and
 * delegate to the longer ones. The longer ones call into ViewDataBinding with this layout's
 * resource id. Text typed into the fields is not read here; callers use the field references
 * directly.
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

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class ActivityChangePsdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSub;

  @NonNull
  public final AppCompatEditText etNewPsd;

  /**
   * etNewPsd and etNewPsd2 are separate views, and nothing in this class compares their text.
   */
  @NonNull
  public final AppCompatEditText etNewPsd2;

  @NonNull
  public final AppCompatEditText etOldPsd;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  /**
   * Parameter order is by field name, so a subclass passes btnSub first and myTitleBar last.
   */
  protected ActivityChangePsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSub, AppCompatEditText etNewPsd, AppCompatEditText etNewPsd2,
      AppCompatEditText etOldPsd, MyTitleBarLayout myTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSub = btnSub;
    this.etNewPsd = etNewPsd;
    this.etNewPsd2 = etNewPsd2;
    this.etOldPsd = etOldPsd;
    this.myTitleBar = myTitleBar;
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityChangePsdBinding>inflateInternal(inflater, R.layout.activity_change_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the returned root stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityChangePsdBinding>inflateInternal(inflater, R.layout.activity_change_psd, null, false, component);
  }

  public static ActivityChangePsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityChangePsdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout.
    return (ActivityChangePsdBinding)bind(component, view, R.layout.activity_change_psd);
  }
}
