/*
 * Maps this app's 35 data-bound layouts to their binding classes, and back from a root view's tag
 * to a layout resource ID. getDataBinder turns an R.layout ID into a local number from 1 to 35
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is that layout's
 * "layout/<name>_0" string and builds the matching binding. getLayoutId runs the other way, using
 * the InnerLayoutIdLookup map from those same tag strings back to R.layout IDs.
 * convertBrIdToString reads InnerBrLookup, and collectDependencies lists three more mappers. All
 * lookup tables are static, filled once in static initializers and only read afterwards.
 */
package com.selvidex.palmcarteam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvidex.palmcarteam.databinding.ActivityAboutUsBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityAddCostBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityAddCustomerBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityAddOrderBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityAdminUsecarReviewRecordBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityApplyUserCarBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityCarDetailBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityCarManagerBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityChangePsdBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityChooseCarBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityCostDetailBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityCostListBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityCustomerListBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityDriverListBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityDriverUseCarRecordBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityDriverUsecarApplyDetailBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityDriverUsecarRecordDetailBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityFeedBackBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityForgetPsdBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityGroupListBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityLoginBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityMainBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityMessageListBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityOrderDetailBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityPersonalDataBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityUseCarReviewDetailBindingImpl;
import com.selvidex.palmcarteam.databinding.ActivityWelcomeBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentAdminUsecarBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentCarManageBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentCostListBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentDriverUseCarBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentMainBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentMessageBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentMineBindingImpl;
import com.selvidex.palmcarteam.databinding.FragmentOrderListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and a tag key
 * in InnerLayoutIdLookup. Adding or renaming a layout means editing all four, or lookups return 0
 * or null, or a tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs are small, dense and distinct, and all start from 1 rather than 0.
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a missing key, so 0 has to stay free to mean "not
   * one of ours". A new constant must be positive and unused.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDCOST = 2;

  private static final int LAYOUT_ACTIVITYADDCUSTOMER = 3;

  private static final int LAYOUT_ACTIVITYADDORDER = 4;

  private static final int LAYOUT_ACTIVITYADMINUSECARREVIEWRECORD = 5;

  private static final int LAYOUT_ACTIVITYAPPLYUSERCAR = 6;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCARMANAGER = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPSD = 9;

  private static final int LAYOUT_ACTIVITYCHOOSECAR = 10;

  private static final int LAYOUT_ACTIVITYCOSTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCOSTLIST = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 13;

  private static final int LAYOUT_ACTIVITYDRIVERLIST = 14;

  private static final int LAYOUT_ACTIVITYDRIVERUSECARRECORD = 15;

  private static final int LAYOUT_ACTIVITYDRIVERUSECARAPPLYDETAIL = 16;

  private static final int LAYOUT_ACTIVITYDRIVERUSECARRECORDDETAIL = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYFORGETPSD = 19;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 23;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 24;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 25;

  private static final int LAYOUT_ACTIVITYUSECARREVIEWDETAIL = 26;

  private static final int LAYOUT_ACTIVITYWELCOME = 27;

  /**
   * Fragment layouts continue the same sequence after the 27 activity layouts, from 28 through 35.
   * Any new entry must take a number not used above, or two switch cases would collide and fail to
   * compile.
   */
  private static final int LAYOUT_FRAGMENTADMINUSECAR = 28;

  private static final int LAYOUT_FRAGMENTCARMANAGE = 29;

  private static final int LAYOUT_FRAGMENTCOSTLIST = 30;

  private static final int LAYOUT_FRAGMENTDRIVERUSECAR = 31;

  private static final int LAYOUT_FRAGMENTMAIN = 32;

  private static final int LAYOUT_FRAGMENTMESSAGE = 33;

  private static final int LAYOUT_FRAGMENTMINE = 34;

  private static final int LAYOUT_FRAGMENTORDERLIST = 35;

  /**
   * Keyed by R.layout resource ID, with the local LAYOUT_ constant as the value. The initial
   * capacity of 35 matches the number of entries put below, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Fills the table once when the class is first initialized. For example,
    // R.layout.activity_login maps to 21 and R.layout.fragment_order_list maps to 35. The order of
    // these puts does not matter, because each key is a distinct resource ID.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cost, LAYOUT_ACTIVITYADDCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_customer, LAYOUT_ACTIVITYADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_order, LAYOUT_ACTIVITYADDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_usecar_review_record, LAYOUT_ACTIVITYADMINUSECARREVIEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_user_car, LAYOUT_ACTIVITYAPPLYUSERCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_manager, LAYOUT_ACTIVITYCARMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_psd, LAYOUT_ACTIVITYCHANGEPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_car, LAYOUT_ACTIVITYCHOOSECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cost_detail, LAYOUT_ACTIVITYCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cost_list, LAYOUT_ACTIVITYCOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_list, LAYOUT_ACTIVITYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_list, LAYOUT_ACTIVITYDRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_use_car_record, LAYOUT_ACTIVITYDRIVERUSECARRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_usecar_apply_detail, LAYOUT_ACTIVITYDRIVERUSECARAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_usecar_record_detail, LAYOUT_ACTIVITYDRIVERUSECARRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_psd, LAYOUT_ACTIVITYFORGETPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_car_review_detail, LAYOUT_ACTIVITYUSECARREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_usecar, LAYOUT_FRAGMENTADMINUSECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_manage, LAYOUT_FRAGMENTCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cost_list, LAYOUT_FRAGMENTCOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_use_car, LAYOUT_FRAGMENTDRIVERUSECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
  }

  /**
   * Single-root-view path: returns a new binding for the view, returns null when the layout is not
   * in the table, or throws when the tag is missing or wrong. A fresh binding object is built on
   * every successful call; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID not in the table gives 0, which fails the check below and reaches the return of
    // null without touching the view at all. Trace for a known layout: R.layout.activity_main
    // gives 22, which passes and goes on to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. A layout handled
      // elsewhere is therefore never rejected for lacking a tag.
      final Object tag = view.getTag();
      // For a known layout, a root view with no tag is an error, and the method throws rather than
      // returning null. Callers only get null for layout IDs outside the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares the tag with the exact "layout/<name>_0"
      // string for its layout; on a match it constructs that layout's BindingImpl with the given
      // component and view. Otherwise it throws an IllegalArgumentException that names the layout
      // and quotes the received tag. The comparison is written as literal.equals(tag), so a tag
      // that is not a String simply fails the test instead of causing a cast error.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_about_us gives local ID 1. A root tag of
        // "layout/activity_about_us_0" returns an ActivityAboutUsBindingImpl, while any other tag
        // value throws with that value in the message.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOST: {
          if ("layout/activity_add_cost_0".equals(tag)) {
            return new ActivityAddCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCUSTOMER: {
          if ("layout/activity_add_customer_0".equals(tag)) {
            return new ActivityAddCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDORDER: {
          if ("layout/activity_add_order_0".equals(tag)) {
            return new ActivityAddOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINUSECARREVIEWRECORD: {
          if ("layout/activity_admin_usecar_review_record_0".equals(tag)) {
            return new ActivityAdminUsecarReviewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_usecar_review_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYUSERCAR: {
          if ("layout/activity_apply_user_car_0".equals(tag)) {
            return new ActivityApplyUserCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_user_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDETAIL: {
          if ("layout/activity_car_detail_0".equals(tag)) {
            return new ActivityCarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARMANAGER: {
          if ("layout/activity_car_manager_0".equals(tag)) {
            return new ActivityCarManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPSD: {
          if ("layout/activity_change_psd_0".equals(tag)) {
            return new ActivityChangePsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECAR: {
          if ("layout/activity_choose_car_0".equals(tag)) {
            return new ActivityChooseCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOSTDETAIL: {
          if ("layout/activity_cost_detail_0".equals(tag)) {
            return new ActivityCostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cost_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOSTLIST: {
          if ("layout/activity_cost_list_0".equals(tag)) {
            return new ActivityCostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cost_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERLIST: {
          if ("layout/activity_customer_list_0".equals(tag)) {
            return new ActivityCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERLIST: {
          if ("layout/activity_driver_list_0".equals(tag)) {
            return new ActivityDriverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERUSECARRECORD: {
          if ("layout/activity_driver_use_car_record_0".equals(tag)) {
            return new ActivityDriverUseCarRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_use_car_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERUSECARAPPLYDETAIL: {
          if ("layout/activity_driver_usecar_apply_detail_0".equals(tag)) {
            return new ActivityDriverUsecarApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_usecar_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERUSECARRECORDDETAIL: {
          if ("layout/activity_driver_usecar_record_detail_0".equals(tag)) {
            return new ActivityDriverUsecarRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_usecar_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSD: {
          if ("layout/activity_forget_psd_0".equals(tag)) {
            return new ActivityForgetPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPLIST: {
          if ("layout/activity_group_list_0".equals(tag)) {
            return new ActivityGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_login gives 21 and lands here. Only the tag
        // "layout/activity_login_0" yields an ActivityLoginBindingImpl; a tag belonging to another
        // layout, such as "layout/activity_main_0", throws here instead of being redirected to
        // case 22.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSECARREVIEWDETAIL: {
          if ("layout/activity_use_car_review_detail_0".equals(tag)) {
            return new ActivityUseCarReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_car_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Fragment layouts use the same tag convention as activities, with the
        // "layout/fragment_..._0" prefix. From here on the cases differ only in the names
        // involved.
        case  LAYOUT_FRAGMENTADMINUSECAR: {
          if ("layout/fragment_admin_usecar_0".equals(tag)) {
            return new FragmentAdminUsecarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_usecar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARMANAGE: {
          if ("layout/fragment_car_manage_0".equals(tag)) {
            return new FragmentCarManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOSTLIST: {
          if ("layout/fragment_cost_list_0".equals(tag)) {
            return new FragmentCostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERUSECAR: {
          if ("layout/fragment_driver_use_car_0".equals(tag)) {
            return new FragmentDriverUseCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_use_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // This is the last case, local ID 35. Each of the 35 cases either returns or throws, so no
        // known layout falls out of the switch.
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout ID is not one of the 35 mapped here.
    return null;
  }

  /**
   * Multi-root-view path, for a layout given as several views. Only views[0] supplies the tag. The
   * switch below has no cases, so a known layout whose first view is tagged still returns null at
   * the end. A known layout whose first view has no tag throws, and an unknown layout returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null before any lookup,
    // instead of throwing an index or null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation and zero check as the single-view method. An ID outside the table skips the
    // tag read entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // The missing-tag rule matches the single-view path, and it applies only to layouts found in
      // the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check, turning a root tag string into an R.layout ID. For example,
   * "layout/fragment_mine_0" returns R.layout.fragment_mine. A null tag or any unlisted string
   * returns 0, the same "not found" value used by the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup, and Java runs its static initializer only
    // then. The 35-entry map is therefore built on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an unknown key. Checking for null before unboxing to int avoids a
    // NullPointerException and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local BR ID from InnerBrLookup. Only ID 0 is present, giving "_all";
   * SparseArray.get returns null for every other ID, so this method returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers in the order added: the data binding library's base-adapters
   * mapper and one each from the two other packages named below. The list is built fresh on each
   * call, and the initial capacity of 3 fits it exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lormetor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so this table is only built when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1, matching the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is the only entry and maps to "_all"; no other BR ID has a name here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map. Its keys are exactly the strings that the single-view
   * getDataBinder accepts, and its values are the R.layout IDs. For any listed tag, getLayoutId
   * therefore returns an ID that INTERNAL_LAYOUT_ID_LOOKUP maps back to the case checking that
   * same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 35 matches the number of puts below. It is only a sizing hint; the
     * map still grows if more entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is "layout/" plus the layout name plus "_0". If a string here differs from the
      // literal in its switch case, getLayoutId and getDataBinder disagree about that layout. Keys
      // are distinct, so no put overwrites another.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_cost_0", R.layout.activity_add_cost);
      sKeys.put("layout/activity_add_customer_0", R.layout.activity_add_customer);
      sKeys.put("layout/activity_add_order_0", R.layout.activity_add_order);
      sKeys.put("layout/activity_admin_usecar_review_record_0", R.layout.activity_admin_usecar_review_record);
      sKeys.put("layout/activity_apply_user_car_0", R.layout.activity_apply_user_car);
      sKeys.put("layout/activity_car_detail_0", R.layout.activity_car_detail);
      sKeys.put("layout/activity_car_manager_0", R.layout.activity_car_manager);
      sKeys.put("layout/activity_change_psd_0", R.layout.activity_change_psd);
      sKeys.put("layout/activity_choose_car_0", R.layout.activity_choose_car);
      sKeys.put("layout/activity_cost_detail_0", R.layout.activity_cost_detail);
      sKeys.put("layout/activity_cost_list_0", R.layout.activity_cost_list);
      sKeys.put("layout/activity_customer_list_0", R.layout.activity_customer_list);
      sKeys.put("layout/activity_driver_list_0", R.layout.activity_driver_list);
      sKeys.put("layout/activity_driver_use_car_record_0", R.layout.activity_driver_use_car_record);
      sKeys.put("layout/activity_driver_usecar_apply_detail_0", R.layout.activity_driver_usecar_apply_detail);
      sKeys.put("layout/activity_driver_usecar_record_detail_0", R.layout.activity_driver_usecar_record_detail);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_forget_psd_0", R.layout.activity_forget_psd);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
      sKeys.put("layout/activity_use_car_review_detail_0", R.layout.activity_use_car_review_detail);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // Fragment tags follow, paired with the fragment layout IDs in the same order as
      // LAYOUT_FRAGMENT constants 28 to 35.
      sKeys.put("layout/fragment_admin_usecar_0", R.layout.fragment_admin_usecar);
      sKeys.put("layout/fragment_car_manage_0", R.layout.fragment_car_manage);
      sKeys.put("layout/fragment_cost_list_0", R.layout.fragment_cost_list);
      sKeys.put("layout/fragment_driver_use_car_0", R.layout.fragment_driver_use_car);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
    }
  }
}
