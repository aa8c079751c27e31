/*
 * Lets the user pick a group from a paged list with pull-to-refresh and load-more, then hands the
 * chosen group's name and id back to the launching activity. Both gestures call getGroup on
 * OrderViewModel with the shared page counter. The groupListLiveData observer either replaces or
 * extends dataList, which the adapter displays, and re-enables or disables load-more from the size
 * of the reply.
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
import com.selvidex.palmcarteam.databinding.ActivityGroupListBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.main.adapter.GroupListAdapter
import com.selvidex.palmcarteam.ui.main.bean.GroupBean
import com.selvidex.palmcarteam.viewmodel.OrderViewModel

class GroupListActivity : BaseTokenActivity<ActivityGroupListBinding, OrderViewModel>() {

    lateinit var mAdapter: GroupListAdapter
    var page = 1

    companion object {
        /**
         * Request code for startActivityForResult, and the result code sent back when a group is
         * chosen.
         */
        const val code_choose_group = 400

        fun startChoose(activity: AppCompatActivity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    GroupListActivity::class.java
                ), code_choose_group
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_list
    }

    override fun initViewModel(): OrderViewModel {
        return ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.myTitleBar.setTitle("选择小组")

        //刷新监听
        mBinding.refreshLayout.setOnRefreshListener {
            // Page 1 tells the observer to drop the old rows before adding new ones.
            page = 1
            mViewModel.getGroup(page)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; a failed reply decrements it again.
            page++
            mViewModel.getGroup(page)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // Shares dataList with the observer, which mutates it in place.
        mAdapter = GroupListAdapter(dataList)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("groupName", dataList[position].name)
            bundle.putString("groupId", dataList[position].id)
            // The result data travels on the activity's own intent together with the two extras.
            intent.putExtras(bundle)
            setResult(code_choose_group, intent)
            finish()
        }

        // Shows the refresh header and fires the refresh listener, loading page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun registerData() {
        mViewModel.groupListLiveData.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            // Called together because either gesture may be waiting on this reply.
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    if (page == 1) {
                        dataList.clear()
                    }
                    // Fewer than 20 rows means nothing more to fetch; 20 exactly keeps load-more
                    // on, so one more request may come back empty.
                    if (it.data!!.size < 20) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // Page 1 is never decremented, so the counter stays at 1 or above.
                    if (page > 1) {
                        page--
                    }
                    // A toast appears only for server errors; other failures stay silent.
                    if (it.dataState === DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }
            })
        }
    }

    var dataList: MutableList<GroupBean> = arrayListOf()

}
