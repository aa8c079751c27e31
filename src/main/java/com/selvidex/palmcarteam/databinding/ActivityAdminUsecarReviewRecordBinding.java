/*
 * Holds final references to five views of one layout and offers static ways to obtain them. The
 * inflate overloads without a component argument add DataBindingUtil's default component and
 * forward to their twins, which call inflateInternal with this layout's resource id. bind follows
 * the same path through the base class. The constructor is protected, so instances come from a
 * subclass that passes in views found in an already inflated hierarchy.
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

import com.lormetor.lib_common.bsview.MySearchLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAdminUsecarReviewRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MySearchLayout searchLayout;

  protected ActivityAdminUsecarReviewRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, MyTitleBarLayout myTitleBar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MySearchLayout searchLayout) {
    // The local field count sizes the base class's storage for observed fields before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.myTitleBar = myTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static ActivityAdminUsecarReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAdminUsecarReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters.
    // With true, the inflated tree is also added to it.
    return ViewDataBinding.<ActivityAdminUsecarReviewRecordBinding>inflateInternal(inflater, R.layout.activity_admin_usecar_review_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdminUsecarReviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAdminUsecarReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout attributes are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<ActivityAdminUsecarReviewRecordBinding>inflateInternal(inflater, R.layout.activity_admin_usecar_review_record, null, false, component);
  }

  public static ActivityAdminUsecarReviewRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAdminUsecarReviewRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, since the base bind picks the
    // binding class by the layout id.
    return (ActivityAdminUsecarReviewRecordBinding)bind(component, view, R.layout.activity_admin_usecar_review_record);
  }
}
