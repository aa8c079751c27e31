/*
 * Collects a new customer's name, abbreviation, contact person, contact phone, remark and a
 * map-picked location, then submits them through OrderViewModel.addCustomer. Tapping the location
 * row checks both location permissions and requests them if needed. Once they are held, it opens
 * GaodeLocationActivity with request code 200, and that activity's returned extras fill latitude,
 * longitude and the address text. On submit, fields are validated in screen order, and the view
 * model is called only when every required value is present. The result comes back through
 * addCustomerLiveData, where success posts an "addCustomer" bus event and closes the screen.
 */
package com.selvidex.palmcarteam.ui.mine.customercenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.location.GaodeLocationActivity
import com.lormetor.lib_common.utils.lastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityAddCustomerBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class AddCustomerActivity :
    BaseTokenActivity<ActivityAddCustomerBinding, OrderViewModel>(), EasyPermissions.PermissionCallbacks {

    /**
     * Both coordinates are set only in onActivityResult from the picker's extras. Either can
     * become null if its extra is missing, and the submit check then rejects the location.
     */
    var latitude: String? = ""
    var longitude: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_customer
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle("新增客户")
        mBinding.myTitleBar.setLeft(_mActivity)
        // Clicks within 1.5 s of the last accepted one are ignored
        mBinding.llLocation.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A view that implements Checkable skips the time check entirely.
            if (currentTimeMillis - mBinding.llLocation.lastClickTime > 1500L || mBinding.llLocation is Checkable) {
                mBinding.llLocation.lastClickTime = currentTimeMillis
                // The tap goes through the permission check, so the picker opens only while
                // location access is held.
                methodRequiresTwoPermission()
            }
        }
        // Only the keyboard type changes here; submit checks the phone field for emptiness, not
        // format.
        mBinding.edlPersonInChargePhone.etContent.inputType = InputType.TYPE_CLASS_PHONE
        mBinding.btnSub.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mBinding.btnSub.lastClickTime > 1500L || mBinding.btnSub is Checkable) {
                mBinding.btnSub.lastClickTime = currentTimeMillis
                // Checks stop at the first empty field and show that field's hint as the message,
                // so each hint doubles as its error text.
                if (TextUtils.isEmpty(mBinding.edlName.getContent())) {
                    showToast(mBinding.edlName.etContent.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.edlAbbreviation.getContent())) {
                    showToast(mBinding.edlAbbreviation.etContent.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.edlPersonInCharge.getContent())) {
                    showToast(mBinding.edlPersonInCharge.etContent.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.edlPersonInChargePhone.getContent())) {
                    showToast(mBinding.edlPersonInChargePhone.etContent.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.tvLocation.text.toString()) || TextUtils.isEmpty(
                        longitude
                    ) || TextUtils.isEmpty(latitude)
                ) {
                    // This branch is reached when the address text or either coordinate is empty;
                    // the location view's hint becomes the message.
                    showToast(mBinding.tvLocation.getHint().toString())
                } else {
                    showLoading()
                    // The !! on the coordinates cannot throw here because the branch above
                    // rejected null or empty values. Remark is the only field passed unchecked, so
                    // it may be empty.
                    mViewModel.addCustomer(
                        mBinding.edlName.getContent(),
                        mBinding.edlAbbreviation.getContent(),
                        mBinding.edlPersonInCharge.getContent(),
                        mBinding.edlPersonInChargePhone.getContent(),
                        mBinding.tvLocation.text.toString(),
                        longitude!!,
                        latitude!!,
                        mBinding.edlRemark.getContent()
                    )
                }
            }
        }
    }

    override fun initViewModel(): OrderViewModel {
        // Calling the factory's create directly builds a fresh OrderViewModel that is not stored
        // in this activity's ViewModelStore, so it is not kept across a recreation.
        return ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
    }

    override fun registerData() {
        mViewModel.addCustomerLiveData.observe(this) {
            handleDataEmptySuccess(it, "添加客户失败") {
                showToast("提交成功")
                // Subscribers to the "addCustomer" key receive an empty string; only the arrival
                // of the event carries meaning.
                LiveEventBus.get<String>("addCustomer").post("")
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker must return resultCode 200 rather than RESULT_OK, and request code 200
        // matches both places that launch it. A cancelled pick or one without extras leaves the
        // earlier location values untouched.
        if (requestCode == 200 && resultCode == 200 && null != data && null != data.extras) {
            latitude = data.extras!!.getString("latitude")
            longitude = data.extras!!.getString("longitude")
            val address = data.extras!!.getString("address")
            mBinding.tvLocation.setText(address)
        }
    }

    /**
     * This annotation makes EasyPermissions call the method again once all permissions requested
     * under RC_LOCATION are granted, so a first-time grant opens the picker without another tap.
     */
    @AfterPermissionGranted(RC_LOCATION)
    private fun methodRequiresTwoPermission() {
        if (EasyPermissions.hasPermissions(
                this@AddCustomerActivity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // Have permissions, do the thing!
            val intent = Intent(_mActivity, GaodeLocationActivity::class.java)
            startActivityForResult(intent, 200)
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(
                this, "请求", RC_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Grants under RC_LOCATION already reach the picker through the annotated method, so only
        // AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE opens it here.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            val intent = Intent(_mActivity, GaodeLocationActivity::class.java)
            startActivityForResult(intent, 200)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial leads to the settings dialog. An ordinary denial does nothing
        // here, and the next tap on the location row asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //跳转到系统设置去验证权限。
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    companion object {

        /**
         * This is the request code for the permission request, separate from the 200 used for the
         * picker's activity result.
         */
        const val RC_LOCATION = 100

        /**
         * The screen is launched with no extras, so it always starts with empty fields and no
         * location.
         */
        fun start(context: Context) {
            val starter = Intent(context, AddCustomerActivity::class.java)
            context.startActivity(starter)
        }
    }

}
