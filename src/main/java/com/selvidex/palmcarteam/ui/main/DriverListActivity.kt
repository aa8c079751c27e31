/*
 * Shows the drivers of one group in a paged, pull-to-refresh list and returns the tapped driver to
 * the caller. The caller launches it through startChoose with a group id, which getParameter reads
 * back. Refresh and load-more ask OrderViewModel for a page, and registerData merges each reply
 * into dataList, the list the adapter displays. The page counter is shared by the listeners and
 * the observer, so the observer knows whether to replace or append.
 */
package com.selvidex.palmcarteam.ui.main

import android.os.Bundle
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityDriverListBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.main.adapter.DriverListAdapter
import com.selvidex.palmcarteam.ui.main.bean.DriverBean
import com.selvidex.palmcarteam.viewmodel.OrderViewModel

class DriverListActivity :
    BaseTokenActivity<ActivityDriverListBinding, OrderViewModel>() {

    lateinit var mAdapter: DriverListAdapter
    var page = 1

    companion object {
        /**
         * The request code used by startChoose; on selection the same value is also sent back as
         * the result code.
         */
        const val code_choose_Driver = 500

        fun startChoose(activity: AppCompatActivity, groupId: String) {
            val intent = Intent(activity, DriverListActivity::class.java)
            intent.putExtra("groupId", groupId)
            activity.startActivityForResult(intent, code_choose_Driver)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_driver_list
    }

    var groupId: String? = ""

    override fun getParameter() {
        super.getParameter()
        // Stays null if the caller gave no extra, and is passed on unchanged to
        // getGroupDriverById.
        groupId = intent.getStringExtra("groupId")
    }

    override fun initViewModel(): OrderViewModel {
        return ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.myTitleBar.setTitle("选择司机")

        //刷新监听
        mBinding.refreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the success handler clear dataList instead of appending.
            page = 1
            mViewModel.getGroupDriverById(groupId, page)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The counter moves forward before the request; error() moves it back if the request
            // fails.
            page++
            mViewModel.getGroupDriverById(groupId, page)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // The adapter keeps this same list object, so changes made in registerData show up after
        // notifyDataSetChanged.
        mAdapter = DriverListAdapter(dataList)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("driverName", dataList[position].name)
            bundle.putString("driverId", dataList[position].drivePid)
            // The chosen name and id are put on this activity's own launch intent, which is then
            // returned as the result data.
            intent.putExtras(bundle)
            setResult(code_choose_Driver, intent)
            finish()
        }

        // Runs the refresh listener above, so the first page is loaded without user action.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun registerData() {
        mViewModel.driverListLiveData.observe(this) {
            // Both are stopped because the reply does not record whether a refresh or a load-more
            // produced it.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    if (page == 1) {
                        dataList.clear()
                    }
                    // A reply with fewer than 20 items counts as the last page; for example, 12
                    // drivers on page 3 turn load-more off.
                    if (it.data!!.size < 20) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // Undoes the increment from a failed load-more, so a load from page 2 to 3
                    // that fails returns to 2 and the next try asks for page 3 again.
                    if (page > 1) {
                        page--
                    }
                    if (it.dataState === DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }
            })
        }
    }

    /**
     * Initialised when the object is built, which is before initData passes it to the adapter.
     */
    var dataList: MutableList<DriverBean> = arrayListOf()

}
