/*
 * Shows a paged list of fee records for one fee type, fetched through FeaViewModel.
 * Pull-to-refresh sets page to 1 and load-more increments it; both call getFeeList, and the result
 * arrives in the feaListLiveData observer. That observer clears the list on page 1, appends the
 * new rows and switches load-more on or off; on failure it steps page back. An "addFea" event
 * refreshes the list, and tapping a row opens CostDetailActivity with that row's id.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.utils.DensityUtils
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.FragmentCostListBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.ui.mine.costdetail.adapter.CostListAdapter
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaDetailInfoBean
import com.selvidex.palmcarteam.viewmodel.FeaViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration
import com.jeremyliao.liveeventbus.LiveEventBus

class CostListFragment: BaseTokenFragment<FragmentCostListBinding, FeaViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_cost_list
    }

    private var feaType = ""

    companion object{
        /**
         * The type is stored under the "type" key, which initData reads back.
         */
        fun newInstance(type: String):CostListFragment{
            val fragment = CostListFragment()
            val bundle = Bundle()
            bundle.putString("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // Falls back to "0" when no type was given; registerData treats "0" as matching every
        // added fee type.
        feaType = requireArguments().getString("type","0")

        //刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Page goes back to 1 before the request, so the success handler clears the old rows.
            page = 1
            mViewModel.getFeeList(feaType,page)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Page is raised before the request; the error handler lowers it again, so the next
            // load-more asks for the same page.
            page++
            mViewModel.getFeeList(feaType,page)
        }

        mBinding.recyclerView.addItemDecoration(
            LinearDecoration(
                DensityUtils.dip2px(_mActivity,10f),
                DensityUtils.dip2px(_mActivity,15f)
            )
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // The adapter is given this same dataList, so clear and addAll followed by
        // notifyDataSetChanged redraw it.
        mAdapter = CostListAdapter(dataList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转详情
            CostDetailActivity.start(_mActivity,dataList[position].id)
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // autoRefresh runs the refresh listener, so the first page loads on first display.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initViewModel(): FeaViewModel {
        return ViewModelProvider.NewInstanceFactory().create(FeaViewModel::class.java)
    }

    override fun registerData() {
        LiveEventBus.get<String>("addFea").observe(this){
            // For example, a fee added with type "2" refreshes the "2" list and the "0" list, but
            // not the "3" list.
            if (feaType == it || "0" == feaType){
                mBinding.refreshLayout.autoRefresh()
            }
        }
        mViewModel.feaListLiveData.observe(this){
            // Both spinners are stopped on every result, success or failure, because either
            // listener may have started the request.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent{
                override fun success() {
                    if (page == 1){
                        dataList.clear()
                    }
                    // A page with fewer than 10 rows counts as the last: 7 rows turn load-more
                    // off, while 10 keep it on.
                    if (it.data!!.size < 10){
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    }else{
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }

                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // The page > 1 check keeps page from dropping below 1 when the first load
                    // fails.
                    if (page > 1){
                        page --
                    }
                    if (it.dataState == DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }
            })
        }
    }

    /**
     * Shared by both listeners and the observer; it holds the page of the latest request.
     */
    private var page = 1

    lateinit var mAdapter: CostListAdapter

    var dataList: MutableList<FeaDetailInfoBean> = ArrayList()

}
