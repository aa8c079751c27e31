/*
 * Declares the view handles for the activity_add_cost layout: three MySelectLayout pickers, three
 * MyEditLayout inputs, an AppCompatEditText, an ImageRecyclerView, the title bar and an
 * AppCompatButton. Every inflate and bind overload ends in a ViewDataBinding call keyed on
 * R.layout.activity_add_cost. The overloads without a component argument first fetch
 * DataBindingUtil's default component. The concrete subclass fills the ten final fields once in
 * its constructor, so screens read these fields rather than searching the tree.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MyEditLayout;
import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.cunlintao.widget.image.ImageRecyclerView;
import com.selvidex.palmcarteam.R;

public abstract class ActivityAddCostBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSub;
    @NonNull
    public final MyEditLayout edlCarType;
    @NonNull
    public final MyEditLayout edlMileage;
    @NonNull
    public final MyEditLayout edlMoney;
    @NonNull
    public final AppCompatEditText etRemark;
    @NonNull
    public final ImageRecyclerView imageRecyclerView;
    @NonNull
    public final MyTitleBarLayout myTitleBar;
    @NonNull
    public final MySelectLayout stlCar;
    @NonNull
    public final MySelectLayout stlDateTime;
    @NonNull
    public final MySelectLayout stlFeaType;

    /**
     * A subclass must pass the views in this alphabetical order; the assignments store each one
     * unchanged.
     */
    protected ActivityAddCostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSub, MyEditLayout edlCarType, MyEditLayout edlMileage, MyEditLayout edlMoney, AppCompatEditText etRemark, ImageRecyclerView imageRecyclerView, MyTitleBarLayout myTitleBar, MySelectLayout stlCar, MySelectLayout stlDateTime, MySelectLayout stlFeaType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSub = btnSub;
        this.edlCarType = edlCarType;
        this.edlMileage = edlMileage;
        this.edlMoney = edlMoney;
        this.etRemark = etRemark;
        this.imageRecyclerView = imageRecyclerView;
        this.myTitleBar = myTitleBar;
        this.stlCar = stlCar;
        this.stlDateTime = stlDateTime;
        this.stlFeaType = stlFeaType;
    }

    @NonNull
    public static ActivityAddCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return ActivityAddCostBinding.inflate(inflater, _root, _attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCostBinding>inflateInternal(inflater, R.layout.activity_add_cost, _root, _attachToRoot, component);
    }

    @NonNull
    public static ActivityAddCostBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAddCostBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCostBinding>inflateInternal(inflater, R.layout.activity_add_cost, null, false, component);
    }

    public static ActivityAddCostBinding bind(@NonNull View view) {
        return ActivityAddCostBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCostBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddCostBinding)bind(component, view, R.layout.activity_add_cost);
    }
}
