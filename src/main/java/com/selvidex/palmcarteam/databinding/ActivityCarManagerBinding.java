/*
 * Holds the title bar, tab layout and ViewPager of one layout as final fields and provides
 * factories to obtain them. inflate and bind calls without a component take DataBindingUtil's
 * default and forward to the component-taking forms. Those forms reach the base class with this
 * layout's resource id. The protected constructor receives views that a subclass has already
 * found.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityCarManagerBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBarLayout myTitleBar;

  /**
   * The tab strip and the pager are separate fields; nothing in this class connects one to the
   * other.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityCarManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBarLayout myTitleBar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTitleBar = myTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityCarManagerBinding>inflateInternal(inflater, R.layout.activity_car_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root-level layout attributes are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityCarManagerBinding>inflateInternal(inflater, R.layout.activity_car_manager, null, false, component);
  }

  public static ActivityCarManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityCarManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of this layout, and the result is cast to this type.
    return (ActivityCarManagerBinding)bind(component, view, R.layout.activity_car_manager);
  }
}
