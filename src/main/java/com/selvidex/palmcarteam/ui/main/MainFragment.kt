/*
 * Builds the main order screen from a title bar, a tab strip and a ViewPager whose pages are
 * OrderListFragment instances, one per order status. initData picks the tab titles by user type
 * and adds an add-order action only for the chief admin. It then attaches ViewPagerAdapter and
 * binds the tab strip to the pager. The adapter repeats the same user-type check to build its own
 * page list, and the title count passed to it has to match that list's length.
 */
package com.selvidex.palmcarteam.ui.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.data.UserModel
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.OrderConstants
import com.selvidex.palmcarteam.databinding.FragmentMainBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.viewmodel.CommonViewModel
import com.gyf.immersionbar.ImmersionBar
import me.yokeyword.fragmentation.SupportFragment

class MainFragment  : BaseTokenFragment<FragmentMainBinding,CommonViewModel>(){

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Assigned in initData before the adapter is created, and its size becomes the adapter's page
     * count.
     */
    lateinit var mTitles:Array<String>


    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun registerData() {

    }

    override fun initData() {
        // The same userType check picks the fragment list in ViewPagerAdapter, so both branches
        // must keep the same order and count. The driver has no 待派单 tab and gets 4 titles;
        // everyone else gets 5.
        mTitles = if(UserModel.userTypeDriver == UserModel.getInstance().userType){
            arrayOf("全部", "待装货","已装货","已卸货")
        }else{
            arrayOf("全部", "待派单", "待装货","已装货","已卸货")
        }

        mBinding.myTitleBar.setTitle("掌中车队管家")

        //用户类型为4时 显示新增
        if(UserModel.userTypeChiefAdmin == UserModel.getInstance().userType){
            // Only the chief admin gets this add action, which opens AddOrderActivity; other user
            // types see no add entry.
            mBinding.myTitleBar.setAddModel{
                AddOrderActivity.start(_mActivity)
            }
        }

        // The size passed here is exactly what getCount returns, while getItem indexes mArray, so
        // this count and mArray must be the same length.
        mBinding.viewPager.adapter = ViewPagerAdapter(childFragmentManager,mTitles.size)
        // Pages up to three positions from the current one are kept; for example, on page 0 of 5,
        // pages 1 to 3 stay created and page 4 does not.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.tabLayout.setViewPager(mBinding.viewPager,mTitles)
    }

    override fun initViewModel(): CommonViewModel {
        return ViewModelProvider.NewInstanceFactory().create(CommonViewModel::class.java)

    }

    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(mBinding.myTitleBar.viewStatusBar)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * All page fragments are created as soon as the adapter is built, so getItem hands back the
     * same instance for a position every time it is asked.
     */
    class ViewPagerAdapter(fm: FragmentManager,private val size:Int) : FragmentStatePagerAdapter(fm) {

        var mArray: MutableList<SupportFragment> = if(UserModel.userTypeDriver == UserModel.getInstance().userType){
            mutableListOf(
                 OrderListFragment.newInstance(OrderConstants.OrderStatusAll),//全部订单
                 OrderListFragment.newInstance(OrderConstants.OrderStatusLoading),//待装货
                 OrderListFragment.newInstance(OrderConstants.OrderStatusLoadFinish),//已装货
                 OrderListFragment.newInstance(OrderConstants.OrderStatusDischarge) //已卸货
            )

        }else{
             mutableListOf(
                 OrderListFragment.newInstance(OrderConstants.OrderStatusAll),//全部订单
                 OrderListFragment.newInstance(OrderConstants.OrderStatusDispatching),//待派单订单
                 OrderListFragment.newInstance(OrderConstants.OrderStatusLoading),//待装货订单
                 OrderListFragment.newInstance(OrderConstants.OrderStatusLoadFinish),//已装货
                 OrderListFragment.newInstance(OrderConstants.OrderStatusDischarge) //已卸货

             )
        }

        override fun getItem(position: Int): Fragment {
            return mArray[position]
        }

        override fun getCount(): Int {
            return size
        }

        /**
         * Because super is not called, pages that leave the offscreen window are not removed, so
         * each tab keeps its loaded list and scroll state.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 页面不销毁
        }
    }
}
