/*
 * Shows a searchable, paged customer list that is either browsed or, when opened through
 * startChoose, used to pick one customer and return its details to the caller. The first load and
 * the LoadSir retry call getCustomerListLazy with an empty keyword, and their result replaces the
 * whole list. Pull-to-refresh, load-more and search call getCustomerList with the search box text
 * and the shared page counter. Both observers write into dataList, which the adapter shares, and
 * an "addCustomer" event triggers a refresh.
 */
package com.selvidex.palmcarteam.ui.mine.customercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.bsview.MySearchLayout
import com.lormetor.lib_common.utils.DensityUtils
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityCustomerListBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.mine.customercenter.adapter.CustomerListAdapter
import com.selvidex.palmcarteam.ui.mine.customercenter.bean.CustomerInfoBean
import com.selvidex.palmcarteam.viewmodel.OrderViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration
import com.belronor.common.loadsir.LoadingCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir

class CustomerListActivity :
    BaseTokenActivity<ActivityCustomerListBinding, OrderViewModel>() {

    companion object {
        /**
         * Used both as the request code in startChoose and as the result code passed to setResult,
         * so the caller sees 300 rather than RESULT_OK.
         */
        const val code_choose_customer = 300

        fun start(context: Context) {
            val intent = Intent(context, CustomerListActivity::class.java)
            intent.putExtra("choose", false)
            context.startActivity(intent)
        }

        /**
         * The tag is returned unchanged in the result, so a caller that starts this screen for
         * several purposes can tell the replies apart.
         */
        fun startChoose(activity: AppCompatActivity, tag: Int) {
            val intent = Intent(activity, CustomerListActivity::class.java)
            intent.putExtra("choose", true)
            intent.putExtra("tag", tag)
            activity.startActivityForResult(intent, code_choose_customer)
        }
    }

    var choose = false

    lateinit var mAdapter: CustomerListAdapter

    /**
     * Shared by refresh and load-more; the error handler rolls it back after a failed later page.
     */
    var page = 1

    /**
     * The adapter gets this same list instance, so clearing or adding here followed by
     * notifyDataSetChanged updates the screen.
     */
    var dataList: MutableList<CustomerInfoBean> = mutableListOf()

    var mTag = 1

    override fun getLayoutId(): Int = R.layout.activity_customer_list

    override fun getParameter() {
        super.getParameter()
        choose = intent.getBooleanExtra("choose", false)
        mTag = intent.getIntExtra("tag", 1)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Retrying from the error view restarts at page 1 through the lazy request, which replaces
        // the list.
        mLoadService = LoadSir.getDefault().register(mBinding.llContent) {
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getCustomerListLazy("", page)
        }
        mBinding.myTitleBar.setTitle("客户列表")
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.myTitleBar.setAddModel {
            AddCustomerActivity.start(_mActivity)
        }
        mBinding.mySearchLayout.setSearchListener(object : MySearchLayout.SearchListener {
            override fun onStartSearch(text: String) {
                // Search goes through autoRefresh so the refresh listener below runs and reads the
                // current text.
                mBinding.refreshLayout.autoRefresh()
            }

            override fun onClear() {}
        })
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getCustomerList(mBinding.mySearchLayout.etContent.text.toString(), page)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request; if the request fails, the error callback
            // decrements it again.
            page++
            mViewModel.getCustomerList(mBinding.mySearchLayout.etContent.text.toString(), page)
        }
        mBinding.recyclerView.apply {
            addItemDecoration(LinearDecoration(DensityUtils.dip2px(_mActivity, 10f), DensityUtils.dip2px(_mActivity, 15f)))
            layoutManager = LinearLayoutManager(_mActivity)
            mAdapter = CustomerListAdapter(dataList)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                if (choose) {
                    val bundle = Bundle()
                    bundle.putInt("tag", mTag)//标识位，以应对多种跳转需求；
                    bundle.putString("companyName", dataList[position].companyName)
                    bundle.putString("companyId", dataList[position].id)
                    bundle.putString("companyLongitude", dataList[position].longitude.toString())
                    bundle.putString("companyLatitude", dataList[position].latitude.toString())
                    // The extras go into this activity's own launch intent, so the launch extras
                    // "choose" and "tag" travel back with them.
                    intent.putExtras(bundle)
                    setResult(code_choose_customer, intent)
                    finish()
                }
            }
            adapter = mAdapter
        }
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getCustomerListLazy("", page)
    }

    override fun initViewModel(): OrderViewModel {
        // The factory is called directly, so the view model is not kept in a ViewModelStore across
        // configuration changes.
        return ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
    }

    override fun registerData() {
        LiveEventBus
            .get<String>("addCustomer")
            .observe(this) {
                mBinding.refreshLayout.autoRefresh()
            }
        mViewModel.customerListLazyLiveData.observe(this) { resp ->
            handleDataLoadSir(resp, "获取客户列表失败！", {
                mLoadService.showSuccess()
                dataList.clear()
                dataList.addAll(resp.data!!)
                // Fewer than 10 items means there is no further page; this path never re-enables
                // load-more, only the refresh observer does.
                if (dataList.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                mAdapter.notifyDataSetChanged()
            })
        }
        mViewModel.customerListLiveData.observe(this) { resp ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(resp.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    // Page 1 replaces the list and later pages append. For example, page 2 with 10
                    // items appends them and keeps load-more enabled, while 4 items appends them
                    // and disables it.
                    if (page == 1) {
                        dataList.clear()
                    }
                    if (resp.data!!.size < 10) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(resp.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // If page 3 fails, page goes back to 2, so the next load-more asks for page 3
                    // again.
                    if (page > 1) {
                        page--
                    }
                    // Only server errors show their message; other failures stay silent.
                    if (resp.dataState == DataState.state_server_error) {
                        showToast(resp.msg)
                    }
                }
            })
        }
    }
}
