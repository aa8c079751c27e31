/*
 * Holds the feedback screen's four views (submit button, content text box, image list, title bar)
 * and static factories that create the binding for activity_feed_back. The three-argument and
 * one-argument inflate forms pass DataBindingUtil's default component to their deprecated
 * Object-typed siblings, which call ViewDataBinding.inflateInternal. Both bind forms end in
 * ViewDataBinding.bind.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.cunlintao.widget.image.ImageRecyclerView;
import com.selvidex.palmcarteam.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  /**
   * Like the other view fields, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatButton btnSub;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageRecyclerView imageRecyclerView;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  /**
   * Views come in alphabetical order by field name; the subclass must pass them in exactly this
   * order.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSub, EditText etContent, ImageRecyclerView imageRecyclerView,
      MyTitleBarLayout myTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSub = btnSub;
    this.etContent = etContent;
    this.imageRecyclerView = imageRecyclerView;
    this.myTitleBar = myTitleBar;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the view through the layout id, then narrows the result to this type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
