/*
 * Shows a paged list of cars filtered by a status taken from the fragment arguments, with
 * pull-to-refresh, load-more and per-row buttons that change a car's status. The first load and
 * the LoadSir retry go through getAllCarLazy and replace the whole list, while refresh and
 * load-more go through getAllCar and either replace or append depending on page. The fragment and
 * its adapter share one dataList, so each observer edits that list in place and then notifies the
 * adapter. A successful status change triggers a refresh, which reloads page 1 through the refresh
 * listener.
 */
package com.selvidex.palmcarteam.ui.usecar.carmanager

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.base.BaseMyFragment
import com.lormetor.lib_common.utils.DensityUtils
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.CarStatus
import com.selvidex.palmcarteam.databinding.FragmentCarManageBinding
import com.selvidex.palmcarteam.ui.usecar.adapter.CarManageAdapter
import com.selvidex.palmcarteam.ui.usecar.bean.CarManageInfoBean
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir

class CarManagerFragment : BaseMyFragment<FragmentCarManageBinding, UseCarViewModel>() {

    var carStatus = CarStatus.CarStatusAll
    /**
     * Pages start at 1: refresh and first load reset it, load-more raises it before the request,
     * and a failed request lowers it again.
     */
    var page = 1
    /**
     * Passed to the adapter by reference, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    var dataList: MutableList<CarManageInfoBean> = ArrayList()
    lateinit var mAdapter: CarManageAdapter

    override fun getLayoutId(): Int = R.layout.fragment_car_manage

    override fun getParameter() {
        super.getParameter()
        // Without a "type" argument, carStatus stays CarStatusAll.
        carStatus = requireArguments().getInt("type", CarStatus.CarStatusAll)
    }

    override fun initViewModel(): UseCarViewModel =
        ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData() {
        // The LoadSir retry callback repeats the first load on the lazy path, so its result lands
        // in carListLazyLiveData.
        mLoadService =
            LoadSir.getDefault().register(mBinding.refreshLayout) {
                mLoadService.showCallback(LoadingCallback::class.java)
                page = 1
                mViewModel.getAllCarLazy(carStatus, page)
            }
        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                page = 1
                mViewModel.getAllCar(carStatus, page)
            }
            setOnLoadMoreListener {
                // Raised before the request so that success() in the list observer sees which page
                // arrived.
                page++
                mViewModel.getAllCar(carStatus, page)
            }
        }
        mBinding.recyclerView.apply {
            addItemDecoration(
                LinearDecoration(
                    DensityUtils.dip2px(_mActivity, 10f),
                    DensityUtils.dip2px(_mActivity, 15f)
                )
            )
            layoutManager = LinearLayoutManager(_mActivity)
            mAdapter =
                CarManageAdapter(
                    dataList
                )
            // The position is used directly on dataList because the adapter is backed by that same
            // list.
            mAdapter.setOnItemClickListener { _, _, position ->
                //详情
                CarDetailActivity.start(_mActivity, dataList[position].car_id)
            }
            mAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btnMaintain -> {
                        showLoading()
                        //维保
                        mViewModel.modifyCarStatus(CarStatus.CarStatusMaintain, dataList[position].car_id)
                    }
                    // Both finish buttons send the car back to the free status.
                    R.id.btnMaintainFinish, R.id.btnRepairFinish -> {
                        showLoading()
                        //维保完成、维修完成
                        mViewModel.modifyCarStatus(CarStatus.CarStatusFree, dataList[position].car_id)
                    }
                    R.id.btnRepair -> {
                        showLoading()
                        //维修
                        mViewModel.modifyCarStatus(CarStatus.CarStatusRepair, dataList[position].car_id)
                    }
                    R.id.btnSee -> {
                        CarDetailActivity.start(_mActivity, dataList[position].car_id)
                    }
                }
            }
            adapter = mAdapter
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getAllCarLazy(carStatus, page)
    }

    override fun registerData() {
        mViewModel.carListLazyLiveData.observe(this) {
            handleDataLoadSir(it, "获取车辆列表失败！") {
                mLoadService.showSuccess()
                dataList.clear()
                dataList.addAll(it.data!!)
                // A page with fewer than 10 cars is treated as the last one, so 7 cars turn
                // load-more off.
                if (dataList.size < 10) mBinding.refreshLayout.setEnableLoadMore(false)
                mAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.carListLiveData.observe(this) {
            // Both are called because this observer serves refresh and load-more alike and does
            // not know which one started the request.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    // Page 1 means a refresh, so the list is replaced. A later page is appended:
                    // page 3 returning 4 cars adds them and turns load-more off.
                    if (page == 1) dataList.clear()

                    if (it.data!!.size < 10) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }

                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // Rolling back means the next load-more asks for the same page again. For
                    // example, a failed page 2 goes back to 1, and the next swipe requests 2
                    // again.
                    if (page > 1) {
                        page--
                    }

                    // Only server errors show their message; other failures pass without a toast.
                    if (it.dataState == DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }

            })
        }

        mViewModel.carStatusLiveData.observe(this) {
            handleDataEmptySuccess(it, "操作失败！") {
                showToast("操作成功！")
                // autoRefresh runs the refresh listener, so page 1 reloads and the changed car
                // shows its new status or drops out of the filtered list.
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    companion object {
        /**
         * The type stored here is read back in getParameter under the same "type" key.
         */
        fun newInstance(type: Int): CarManagerFragment {
            val fragment = CarManagerFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
