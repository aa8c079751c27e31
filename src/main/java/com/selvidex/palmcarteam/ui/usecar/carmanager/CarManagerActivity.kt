/*
 * Hosts a tabbed pager of car lists, one CarManagerFragment per car status filter. The tab titles
 * in mTitles and the fragments built by ViewPagerAdapter are matched by index, and the pager is
 * given mTitles.size as its page count. The fragments are created once inside the adapter and
 * handed back on every getItem call, and destroyItem does nothing, so pages are not torn down when
 * the user switches tabs.
 */
package com.selvidex.palmcarteam.ui.usecar.carmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.base.BaseMyActivity
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.CarStatus
import com.selvidex.palmcarteam.databinding.ActivityCarManagerBinding
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel

class CarManagerActivity : BaseMyActivity<ActivityCarManagerBinding, UseCarViewModel>() {

    /**
     * The title order must match the fragment order in mArray, because tab index N shows fragment
     * N.
     */
    private val mTitles = arrayOf("全部", "闲置", "外出", "保养", "维修")

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CarManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_car_manager


    override fun initViewModel(): UseCarViewModel =
        ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {

        mBinding.myTitleBar.setTitle("车辆管理")

        mBinding.myTitleBar.setLeft(_mActivity)

        // The size is 5, equal to the five fragments. A larger count would make getItem index past
        // the end of mArray.
        mBinding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, mTitles.size)

        // Up to three pages on each side of the current one are kept attached.
        mBinding.viewPager.offscreenPageLimit = 3

        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)

    }


    override fun registerData() {
    }

    class ViewPagerAdapter(fm: FragmentManager, private val size: Int) : FragmentStatePagerAdapter(fm) {
        /**
         * Each fragment is created once here and reused, so getItem returns the same instance for
         * the same position every time.
         */
        private val mArray = mutableListOf(
            CarManagerFragment.newInstance(CarStatus.CarStatusAll),
            CarManagerFragment.newInstance(CarStatus.CarStatusFree),
            CarManagerFragment.newInstance(CarStatus.CarStatusGoOut),
            CarManagerFragment.newInstance(CarStatus.CarStatusMaintain),
            CarManagerFragment.newInstance(CarStatus.CarStatusRepair)
        )
        override fun getItem(position: Int): Fragment = mArray[position]

        /**
         * The count comes from the constructor argument, not from mArray.size.
         */
        override fun getCount() = size

        // Pages are kept alive, so nothing is destroyed here
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }



}
