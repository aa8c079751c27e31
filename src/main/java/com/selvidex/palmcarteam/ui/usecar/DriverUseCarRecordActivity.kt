/*
 * Shows the driver's vehicle-use records as a paged, searchable list and opens a record's detail
 * on tap. The first load goes through the lazy request, and its result drives the LoadSir page
 * states. Pull-to-refresh, search and load-more go through the plain request, whose result is
 * handled silently and mainly stops the refresh spinners. Both observers write into the same
 * dataList instance the adapter was built with. The page field is shared by the listeners and the
 * observers, so a failed load-more can roll it back.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.bsview.MySearchLayout
import com.lormetor.lib_common.utils.DensityUtils
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityDriverUseCarRecordBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.usecar.adapter.DriverUseCarRecordAdapter
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

/**
 * 用车记录
 */
class DriverUseCarRecordActivity :
    BaseTokenActivity<ActivityDriverUseCarRecordBinding, UseCarViewModel>() {
    /**
     * Created in initData before any request is sent; the observers in registerData and
     * addEmptyView rely on it being set.
     */
    lateinit var mAdapter: DriverUseCarRecordAdapter
    /**
     * Number of the last requested page, starting at 1. The listeners set it before each request,
     * and the paged observer reads it to choose between replacing and appending.
     */
    var page = 1;
    /**
     * The adapter holds this very list, so it is only changed in place with clear and addAll,
     * followed by notifyDataSetChanged. Reassigning it would leave the adapter showing the old
     * list.
     */
    var dataList = mutableListOf<UserCarInfoBean>();

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DriverUseCarRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_driver_use_car_record

    override fun initViewModel(): UseCarViewModel =
        ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {
        // Tapping a LoadSir error or empty page restarts from page 1 with an empty search, like
        // the first load, and ignores the text in the search box.
        mLoadService = LoadSir.getDefault().register(mBinding.llContent, Callback.OnReloadListener {
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getDriverUseCarRecordLazy(page = page, searchStr = "")
        })

        mBinding.myTitleBar.setTitle("用车记录")
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.searchLayout.setSearchListener(object : MySearchLayout.SearchListener {
            override fun onStartSearch(text: String) {
                // autoRefresh fires the refresh listener below, so a search resets to page 1 and
                // picks up the current search text there.
                mBinding.refreshLayout.autoRefresh()

            }

            override fun onClear() {

            }
        });
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1;
            // Later loads use the plain request, so their results arrive in
            // driverUsecarRecordLiveData and do not switch the LoadSir page states.
            mViewModel.getDriverUseCarRecord(page = page, searchStr = mBinding.searchLayout.searchStr)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; if the request fails, the error branch in
            // registerData steps it back.
            page++;
            mViewModel.getDriverUseCarRecord(page = page, searchStr = mBinding.searchLayout.searchStr)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        mBinding.recyclerView.addItemDecoration(
            LinearDecoration(
                DensityUtils.dip2px(_mActivity, 10f),
                DensityUtils.dip2px(_mActivity, 15f)
            )
        )
        mAdapter = DriverUseCarRecordAdapter(dataList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            DriverUseCarRecordDetailActivity.start(_mActivity, dataList[position].id)

        }

        mBinding.recyclerView.adapter = mAdapter

        // Loading is shown before the first request so that handleDataLoadSir in the lazy observer
        // can replace it with the content or an error page.
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getDriverUseCarRecordLazy(page = page, searchStr = "")
    }

    override fun registerData() {
        mViewModel.driverUsecarRecordLazyLiveData.observe(this) {
            handleDataLoadSir(it, "获取用车记录失败！") {
                mLoadService.showSuccess()
                // The first load replaces the whole list rather than appending to it.
                dataList.clear()
                dataList.addAll(it.data!!)

                // fewer than a full page (10) means there is nothing more to load
                if (dataList.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }

                mAdapter.notifyDataSetChanged()
            }
            addEmptyView()
        }
        mViewModel.driverUsecarRecordLiveData.observe(this) {
            // Both spinners are stopped first, whatever the result, so a failed request does not
            // leave either indicator running.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    // Page 1 means a refresh or a search, so the old rows are dropped; any later
                    // page is appended.
                    if (page == 1) {
                        dataList.clear()
                    }
                    // A full page of 10 keeps load-more on and a shorter page turns it off. For
                    // example, page 2 returning 4 rows appends them and disables further loading.
                    if (it.data!!.size < 10) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // Undoes the load-more increment so the next pull asks for the same page
                    // again. For example, if page 3 fails, page goes back to 2 and the next
                    // load-more requests 3 again. Page never drops below 1.
                    if (page > 1) {
                        page--
                    }
                    // Only server errors show their message; other failure states stay silent
                    // here.
                    if (it.dataState === DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }

            })

            addEmptyView()
        }
    }

    fun addEmptyView() {
        // The empty view is inflated once and then kept, so later calls after each result do
        // nothing.
        if (!mAdapter.hasEmptyView()) {
            val emptyView =
                LayoutInflater.from(_mActivity).inflate(R.layout.empty_list_nodata, null, false)
            mAdapter.setEmptyView(emptyView)
        }
    }


}
