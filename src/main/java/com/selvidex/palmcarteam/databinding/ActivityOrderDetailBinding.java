/*
 * Abstract binding for the order detail layout, holding 30 final view fields: buttons, a driver
 * image, LinearLayoutCompat groups, a title bar, a NestedScrollView, MySelectLayout rows and text
 * views. A concrete subclass collects the views and passes them all to the protected constructor,
 * which stores them in the order of its parameters. The static inflate overloads build
 * R.layout.activity_order_detail, and the bind overloads wrap an existing view. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the deprecated
 * component-taking overload.
 */
package com.selvidex.palmcarteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.lib_common.bsview.MySelectLayout;
import com.lormetor.lib_common.bsview.MyTitleBarLayout;
import com.selvidex.palmcarteam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * Fields are kept in name order, and the constructor takes its parameters in the same order,
     * so adding a view means inserting it at the matching position in both places.
     */
    @NonNull
    public final AppCompatButton btnCancelDistribute;
    @NonNull
    public final AppCompatButton btnCancelOrder;
    @NonNull
    public final AppCompatButton btnDistribute;
    @NonNull
    public final AppCompatButton btnSeeWeighingList;
    @NonNull
    public final AppCompatButton btnWeighingList;
    /**
     * Declared as a plain ImageView and tvDriverName as a plain TextView, unlike their AppCompat
     * neighbours, so the subclass must cast those slots to these exact types.
     */
    @NonNull
    public final ImageView ivDriverHeaderImage;
    @NonNull
    public final LinearLayoutCompat llBasicInfo;
    @NonNull
    public final LinearLayoutCompat llChooseDriver;
    @NonNull
    public final LinearLayoutCompat llDriverInfo;
    @NonNull
    public final LinearLayoutCompat llGroup;
    @NonNull
    public final LinearLayoutCompat llOrtherInfo;
    @NonNull
    public final MyTitleBarLayout myTitleBar;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final MySelectLayout stlDischargeGoodsDate;
    @NonNull
    public final MySelectLayout stlDistance;
    @NonNull
    public final MySelectLayout stlDriver;
    @NonNull
    public final MySelectLayout stlEndLocationName;
    @NonNull
    public final MySelectLayout stlGoodsName;
    @NonNull
    public final MySelectLayout stlGroup;
    @NonNull
    public final MySelectLayout stlLoadGoodsDate;
    @NonNull
    public final MySelectLayout stlStartLocationName;
    @NonNull
    public final MySelectLayout stlWeight;
    @NonNull
    public final AppCompatTextView tvChooseDriver;
    @NonNull
    public final TextView tvDriverName;
    @NonNull
    public final AppCompatTextView tvEndLocationName;
    @NonNull
    public final AppCompatTextView tvGroup;
    @NonNull
    public final AppCompatTextView tvOrderCode;
    @NonNull
    public final AppCompatTextView tvOrderStatusName;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvStartLocationName;

    /**
     * The parameter order is the contract with the subclass: for example the first view argument
     * becomes btnCancelDistribute, and the subclass fills it from bindings[17], not from the first
     * slot of its layout.
     */
    protected ActivityOrderDetailBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatButton btnCancelDistribute,
        AppCompatButton btnCancelOrder,
        AppCompatButton btnDistribute,
        AppCompatButton btnSeeWeighingList,
        AppCompatButton btnWeighingList,
        ImageView ivDriverHeaderImage,
        LinearLayoutCompat llBasicInfo,
        LinearLayoutCompat llChooseDriver,
        LinearLayoutCompat llDriverInfo,
        LinearLayoutCompat llGroup,
        LinearLayoutCompat llOrtherInfo,
        MyTitleBarLayout myTitleBar,
        NestedScrollView nsvContent,
        MySelectLayout stlDischargeGoodsDate,
        MySelectLayout stlDistance,
        MySelectLayout stlDriver,
        MySelectLayout stlEndLocationName,
        MySelectLayout stlGoodsName,
        MySelectLayout stlGroup,
        MySelectLayout stlLoadGoodsDate,
        MySelectLayout stlStartLocationName,
        MySelectLayout stlWeight,
        AppCompatTextView tvChooseDriver,
        TextView tvDriverName,
        AppCompatTextView tvEndLocationName,
        AppCompatTextView tvGroup,
        AppCompatTextView tvOrderCode,
        AppCompatTextView tvOrderStatusName,
        AppCompatTextView tvRemark,
        AppCompatTextView tvStartLocationName
    ) {
        // The base class has to be set up first; the view fields are only assigned after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelDistribute = btnCancelDistribute;
        this.btnCancelOrder = btnCancelOrder;
        this.btnDistribute = btnDistribute;
        this.btnSeeWeighingList = btnSeeWeighingList;
        this.btnWeighingList = btnWeighingList;
        this.ivDriverHeaderImage = ivDriverHeaderImage;
        this.llBasicInfo = llBasicInfo;
        this.llChooseDriver = llChooseDriver;
        this.llDriverInfo = llDriverInfo;
        this.llGroup = llGroup;
        this.llOrtherInfo = llOrtherInfo;
        this.myTitleBar = myTitleBar;
        this.nsvContent = nsvContent;
        this.stlDischargeGoodsDate = stlDischargeGoodsDate;
        this.stlDistance = stlDistance;
        this.stlDriver = stlDriver;
        this.stlEndLocationName = stlEndLocationName;
        this.stlGoodsName = stlGoodsName;
        this.stlGroup = stlGroup;
        this.stlLoadGoodsDate = stlLoadGoodsDate;
        this.stlStartLocationName = stlStartLocationName;
        this.stlWeight = stlWeight;
        this.tvChooseDriver = tvChooseDriver;
        this.tvDriverName = tvDriverName;
        this.tvEndLocationName = tvEndLocationName;
        this.tvGroup = tvGroup;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderStatusName = tvOrderStatusName;
        this.tvRemark = tvRemark;
        this.tvStartLocationName = tvStartLocationName;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot
    ) {
        // Uses the default component, which may be null if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot,
        @Nullable
        Object component
    ) {
        // With attachToRoot false, root only supplies the layout params, and the caller must add
        // the returned root view to a parent.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a container are not applied to the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable
        Object component
    ) {
        // The null parent and false attach mirror the one-argument overload that calls this
        // method.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(
        @NonNull View view,
        @Nullable
        Object component
    ) {
        // The cast only succeeds if the view was inflated from activity_order_detail, because the
        // layout id decides which binding class is built.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
