/*
 * Shows fees grouped by fee type, with a horizontal tab strip over a ViewPager that holds one
 * CostListFragment per type. initData starts the fee-type request, and registerData waits for the
 * result. It then puts a synthetic "全部" entry in front of the server types in dataList and builds
 * the tabs and pages from that one list, so tab index and page index match. A tab click moves the
 * pager, and a pager swipe calls changeTab, which keeps the two in step in both directions.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.view.ViewGroup
import com.lormetor.lib_common.utils.DensityUtils
import com.lormetor.lib_common.utils.rv.CenterLayoutManager
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityCostListBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.adapter.CostTabAdapter
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaTypeBean
import com.selvidex.palmcarteam.viewmodel.FeaViewModel
import com.selvidex.palmcarteam.widget.decoration.HorizontalLinearDecoration
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir
import me.yokeyword.fragmentation.SupportFragment

/**
 * @desc 费用列表
 */
class CostListActivity :
    BaseTokenActivity<ActivityCostListBinding, FeaViewModel>() {

    private var mAdapter: CostTabAdapter? = null
    private var mLayoutManager: CenterLayoutManager? = null

    /**
     * Shared by CostTabAdapter and ViewPagerAdapter. Position 0 is always the "0"/"全部" entry, and
     * server types follow in order.
     */
    private val dataList: MutableList<FeaTypeBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_cost_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle("费用明细")
        mBinding.myTitleBar.setLeft(this)
        mBinding.myTitleBar.setAddModel {
            //新增费用明细
            AddCostActivity.start(this)
        }

        //loadSir注册
        mLoadService = LoadSir.getDefault().register(mBinding.llContent) {
            mLoadService.showCallback(LoadingCallback::class.java)
            mViewModel.getFeeType()
        }
        mLoadService.showCallback(LoadingCallback::class.java)
        mViewModel.getFeeType()
    }

    private fun initTabAndViewpager() {
        //显示tab列表
        mAdapter = CostTabAdapter(dataList)
        // Setting currentItem fires onPageSelected when the page changes, which calls changeTab
        // and scrolls the strip to the tapped tab.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            mAdapter!!.setUserChoosePosition(position)
            mBinding.viewPager.currentItem = position
        }
        mLayoutManager = CenterLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.layoutManager = mLayoutManager
        // Puts 24 dp, converted to pixels for the current screen density, between tabs.
        mBinding.recyclerView.addItemDecoration(
            HorizontalLinearDecoration(
                DensityUtils.dip2px(
                    _mActivity ,
                    24f
                )
            )
        )
        mBinding.recyclerView.adapter = mAdapter

        //Fragment显示费用明细
        mBinding.viewPager.adapter =
            ViewPagerAdapter(supportFragmentManager, dataList)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the highlighted tab and the strip's scroll position matched to the page
                // the user swiped to.
                changeTab(position)
            }
        })
    }

    override fun initViewModel(): FeaViewModel {
        return ViewModelProvider.NewInstanceFactory().create(FeaViewModel::class.java)
    }

    override fun registerData() {
        mViewModel.feaTypeListLiveData.observe(this) {
            handleDataLoadSir(it, "获取费用明细失败！") {
                dataList.clear()
                // If the server returns 3 types, dataList holds 4 entries: "全部" at position 0 and
                // the types at 1 to 3.
                dataList.add(FeaTypeBean("0", "全部"))
                dataList.addAll(it.getData()!!)
                // The adapters are built only here, after the data arrives, so mAdapter and
                // mLayoutManager stay null until the first successful load.
                initTabAndViewpager()
            }
        }
    }

    fun changeTab(position: Int) {
        mAdapter!!.setUserChoosePosition(position)
        // CenterLayoutManager scrolls the chosen tab toward the centre of the strip.
        mLayoutManager!!.smoothScrollToPosition(mBinding.recyclerView, null, position)
    }

    private class ViewPagerAdapter(fm: FragmentManager, private val dataList: List<FeaTypeBean>) :
        FragmentStatePagerAdapter(fm) {
        var mArray: MutableList<SupportFragment> = ArrayList()

        /**
         * Creates every fragment up front, one per fee type, and passes that type's id to it. The
         * "全部" page receives "0".
         */
        init {
            mArray.clear()
            for (item in dataList) {
                mArray.add(CostListFragment.newInstance(item.id))
            }
        }

        override fun getItem(position: Int): Fragment {
            // Returns the prebuilt instance at that index, so page i always matches dataList[i].
            return mArray[position]
        }

        override fun getCount(): Int {
            return mArray.size
        }

        /**
         * Because super is not called, pages that scroll off stay attached, and the prebuilt
         * instances keep their state.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            //不销毁Fragment
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CostListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
