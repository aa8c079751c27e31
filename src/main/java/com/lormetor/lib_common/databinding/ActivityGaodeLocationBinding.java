/*
 * Binding for the activity_gaode_location layout that exposes its twelve views with ids as final
 * fields, so callers use them without calling findViewById. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass locates the
 * views and passes them to the protected constructor, which stores them once.
 */
package com.lormetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.lormetor.lib_common.R;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.lormetor.lib_common.widgets.loadingview.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class is abstract, so instances come only from the factories below, which return a subclass.
 */
public abstract class ActivityGaodeLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final LinearLayout llRefreshLocation;

  @NonNull
  public final AVLoadingIndicatorView loadingViewBottomPoi;

  @NonNull
  public final AVLoadingIndicatorView loadingViewSearch;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutBottomPoi;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutSearch;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final RecyclerView recyclerViewBottomPoi;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * The subclass must pass the views in this parameter order, and each view must have the matching
   * type. _localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks.
   */
  protected ActivityGaodeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flSearchContent, LinearLayout llRefreshLocation,
      AVLoadingIndicatorView loadingViewBottomPoi, AVLoadingIndicatorView loadingViewSearch,
      MapView mMapView, SmartRefreshLayout mRefreshLayoutBottomPoi,
      SmartRefreshLayout mRefreshLayoutSearch, MyTitleBarLayout myTitleBar,
      RecyclerView recyclerViewBottomPoi, RecyclerView recyclerViewSearch,
      TextView tvCancelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flSearchContent = flSearchContent;
    this.llRefreshLocation = llRefreshLocation;
    this.loadingViewBottomPoi = loadingViewBottomPoi;
    this.loadingViewSearch = loadingViewSearch;
    this.mMapView = mMapView;
    this.mRefreshLayoutBottomPoi = mRefreshLayoutBottomPoi;
    this.mRefreshLayoutSearch = mRefreshLayoutSearch;
    this.myTitleBar = myTitleBar;
    this.recyclerViewBottomPoi = recyclerViewBottomPoi;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvCancelSearch = tvCancelSearch;
  }

  @NonNull
  public static ActivityGaodeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component, so callers do not have to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaodeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached only when attachToRoot is true. The result is
    // returned as this binding type.
    return ViewDataBinding.<ActivityGaodeLocationBinding>inflateInternal(inflater, R.layout.activity_gaode_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGaodeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the short form for a view that has no parent yet. It still ends up in the
    // two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaodeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag inflate the layout without a parent. LayoutInflater then
    // ignores the layout parameters declared on the layout's root element.
    return ViewDataBinding.<ActivityGaodeLocationBinding>inflateInternal(inflater, R.layout.activity_gaode_location, null, false, component);
  }

  public static ActivityGaodeLocationBinding bind(@NonNull View view) {
    // This binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGaodeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding for this layout id, so the result is cast
    // to this type here.
    return (ActivityGaodeLocationBinding)bind(component, view, R.layout.activity_gaode_location);
  }
}
