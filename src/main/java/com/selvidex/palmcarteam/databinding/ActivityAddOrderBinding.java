/*
 * Declares eleven view handles for the activity_add_order layout, among them four MyEditLayout
 * inputs, three MySelectLayout pickers, a LinearLayout, a SwitchView, the title bar and an
 * AppCompatButton. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding with R.layout.activity_add_order. The returned object is a concrete subclass
 * whose constructor sets every field once.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.lormetor.lib_common.widgets.switchview.SwitchView;
import com.selvidex.palmcarteam.R;

public abstract class ActivityAddOrderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSub;
    @NonNull
    public final MyEditLayout edlGoodsName;
    @NonNull
    public final MyEditLayout edlNumbers;
    @NonNull
    public final MyEditLayout edlRemark;
    @NonNull
    public final MyEditLayout edlWeight;
    @NonNull
    public final LinearLayout llSwitchBg;
    @NonNull
    public final MyTitleBarLayout myTitleBar;
    @NonNull
    public final MySelectLayout stlEndPlace;
    @NonNull
    public final MySelectLayout stlStartPlace;
    @NonNull
    public final MySelectLayout stlTeam;
    @NonNull
    public final SwitchView switchView;

    /**
     * Parameters after _localFieldCount follow alphabetical field order, btnSub first and
     * switchView last, and a subclass must pass its views in that order.
     */
    protected ActivityAddOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSub, MyEditLayout edlGoodsName, MyEditLayout edlNumbers, MyEditLayout edlRemark, MyEditLayout edlWeight, LinearLayout llSwitchBg, MyTitleBarLayout myTitleBar, MySelectLayout stlEndPlace, MySelectLayout stlStartPlace, MySelectLayout stlTeam, SwitchView switchView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSub = btnSub;
        this.edlGoodsName = edlGoodsName;
        this.edlNumbers = edlNumbers;
        this.edlRemark = edlRemark;
        this.edlWeight = edlWeight;
        this.llSwitchBg = llSwitchBg;
        this.myTitleBar = myTitleBar;
        this.stlEndPlace = stlEndPlace;
        this.stlStartPlace = stlStartPlace;
        this.stlTeam = stlTeam;
        this.switchView = switchView;
    }

    @NonNull
    public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return ActivityAddOrderBinding.inflate(inflater, _root, _attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddOrderBinding>inflateInternal(inflater, R.layout.activity_add_order, _root, _attachToRoot, component);
    }

    @NonNull
    public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAddOrderBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller is responsible for attaching
        // the returned root.
        return ViewDataBinding.<ActivityAddOrderBinding>inflateInternal(inflater, R.layout.activity_add_order, null, false, component);
    }

    public static ActivityAddOrderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_add_order; the typed result comes from the
        // cast in the deprecated overload.
        return ActivityAddOrderBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddOrderBinding)bind(component, view, R.layout.activity_add_order);
    }
}
