/*
 * Exposes the views of the fragment_message layout as public final fields: a title bar and four
 * LinearLayout rows (car, fee, order and system), each with a title TextView and a number
 * TextView. It also provides static factories that inflate fragment_message or bind a view that is
 * already inflated. Overloads without a component fetch DataBindingUtil's default component and
 * forward it to deprecated Object-typed overloads. Those overloads hand R.layout.fragment_message
 * to ViewDataBinding, which builds the concrete binding class.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCarMsg;

  @NonNull
  public final LinearLayout llFeeMsg;

  @NonNull
  public final LinearLayout llOrderMsg;

  @NonNull
  public final LinearLayout llSystemMsg;

  @NonNull
  public final MyTitleBarLayout myTitleBar;

  @NonNull
  public final TextView tvCarMsgNum;

  @NonNull
  public final TextView tvCarMsgTitle;

  @NonNull
  public final TextView tvFeeMsgNum;

  @NonNull
  public final TextView tvFeeMsgTitle;

  @NonNull
  public final TextView tvOrderMsgNum;

  @NonNull
  public final TextView tvOrderMsgTitle;

  @NonNull
  public final TextView tvSystemMsgNum;

  @NonNull
  public final TextView tvSystemMsgTitle;

  /**
   * The thirteen view parameters are in alphabetical field order (the four rows, the title bar,
   * then the text views). Because several parameters share a type, swapping two of them compiles
   * without error but connects the wrong views, so the subclass must pass them in exactly this
   * order.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCarMsg, LinearLayout llFeeMsg, LinearLayout llOrderMsg, LinearLayout
      llSystemMsg, MyTitleBarLayout myTitleBar, TextView tvCarMsgNum, TextView tvCarMsgTitle,
      TextView tvFeeMsgNum, TextView tvFeeMsgTitle, TextView tvOrderMsgNum, TextView
      tvOrderMsgTitle, TextView tvSystemMsgNum, TextView tvSystemMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCarMsg = llCarMsg;
    this.llFeeMsg = llFeeMsg;
    this.llOrderMsg = llOrderMsg;
    this.llSystemMsg = llSystemMsg;
    this.myTitleBar = myTitleBar;
    this.tvCarMsgNum = tvCarMsgNum;
    this.tvCarMsgTitle = tvCarMsgTitle;
    this.tvFeeMsgNum = tvFeeMsgNum;
    this.tvFeeMsgTitle = tvFeeMsgTitle;
    this.tvOrderMsgNum = tvOrderMsgNum;
    this.tvOrderMsgTitle = tvOrderMsgTitle;
    this.tvSystemMsgNum = tvSystemMsgNum;
    this.tvSystemMsgTitle = tvSystemMsgTitle;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both what is inflated and which binding class is created.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding for fragment_message; the base bind uses the layout id to choose
    // the binding class for the view.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
