/*
 * Shows one car's details in a list header, with a map view and a paged list of its records below.
 * registerData reads carId from the intent and sets up the LoadSir retry, pull-to-refresh,
 * load-more and the adapter with its header, then shows loading and asks for page 1 through
 * getCarDetailLazy. carInfoLazyLiveData serves that first load and retries: it fills the header
 * and replaces the list. carInfoLiveData serves refresh and load-more: it clears or appends by
 * page, switches load-more by page size and rolls page back on failure. The MapView gets each
 * lifecycle call forwarded from the matching override.
 */
package com.selvidex.palmcarteam.ui.usecar.carmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.CarStatus
import com.selvidex.palmcarteam.databinding.ActivityCarDetailBinding
import com.selvidex.palmcarteam.ui.usecar.adapter.CarDetailRecordAdapter
import com.selvidex.palmcarteam.ui.usecar.bean.CarRecordBean
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir

class CarDetailActivity : BaseMyActivity<ActivityCarDetailBinding, UseCarViewModel>() {

    /**
     * The adapter is built on this same list instance, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    var dataList = mutableListOf<CarRecordBean>()
    /**
     * The current page number is reset to 1 on refresh or retry and raised before a load-more
     * request.
     */
    var page = 1
    private var carId: String? = ""
    lateinit var mAdapter: CarDetailRecordAdapter
    lateinit var tvCurrentLocation: TextView
    lateinit var tvLicensePlate: TextView
    lateinit var tvCarType: TextView
    lateinit var tvStatus: TextView

    companion object {

        fun start(context: Context, carId: String) {
            val intent = Intent(context, CarDetailActivity::class.java).apply {
                putExtra("carId", carId)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_car_detail


    override fun initViewModel(): UseCarViewModel =
        ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {


        // The MapView needs this onCreate with the saved state, paired with the onResume, onPause,
        // onSaveInstanceState and onDestroy forwarding below.
        mBinding.mMapView.onCreate(savedInstanceState)




        mViewModel.carInfoLazyLiveData.observe(this) {

            handleDataLoadSir(
                it, "加载车辆信息失败！"
            ) {

                val detail = it.data!!

                tvStatus.text = CarStatus.getCarStatusName(detail.car.status)
                tvLicensePlate.text = "车牌号：" + detail.car.licensePlate
                tvCarType.text = "车辆类型：" + detail.car.title

                dataList.clear()
                dataList.addAll(detail.record)

                mAdapter.notifyDataSetChanged()


                // A short first page means nothing more to fetch, so load-more is turned off; this
                // path never turns it back on.
                if (dataList.size < 10) {
                    // 不加载，并且不显示没有更多数据
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }

        mViewModel.carInfoLiveData.observe(this) {


            // Both are finished whichever gesture started the request, so the spinner stops on
            // success and on failure alike.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()

            handleDataSilent(it.dataState, object : INetDataSilent {
                override fun success() {

                    // Page 1 comes from a refresh, so old rows are dropped; later pages are
                    // appended.
                    if (page == 1) {
                        dataList.clear()
                    }

                    // A full page of 10 suggests more may follow: 10 records keep load-more on,
                    // while 6 turn it off.
                    if (it.data!!.record.size < 10) {
                        // 不加载，并且不显示没有更多数据
                        mBinding.refreshLayout.setEnableLoadMore(false)

                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(it.data!!.record)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {

                    // This undoes the increment made by the load-more listener, so a failed page 3
                    // sets page back to 2 and the next load-more asks for 3 again.
                    if (page > 1) {
                        page--
                    }
                    // Only server errors show their message; other failures stay silent apart from
                    // the finished refresh.
                    if (it.dataState == DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }

            })
        }


    }

    override fun beforeDestroyView() {
        super.beforeDestroyView()
        mBinding.mMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mMapView.onResume()
    }

    override fun onPause() {

        super.onPause()
        mBinding.mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mMapView.onSaveInstanceState(outState)
    }

    override fun registerData() {

        // carId can be null if the extra is missing, and it is passed on to the view model as is.
        carId = intent.getStringExtra("carId")


        // Retry shows the loading view and repeats the first-page lazy request, which also fills
        // the header again.
        mLoadService = LoadSir.getDefault().register(
            mBinding.clContent
        ) {
            // 点击重试时需要触发的操作
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getCarDetailLazy(carId, page)
        }



        mBinding.myTitleBar.setTitle("车辆详情")

        mBinding.myTitleBar.setLeft(_mActivity)

        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getCarDetail(carId, page)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            page++
            mViewModel.getCarDetail(carId, page)
        }





        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // The adapter gets dataList itself, which the observers later change in place.
        mAdapter = CarDetailRecordAdapter(dataList)

        val headerView =
            LayoutInflater.from(_mActivity).inflate(R.layout.header_cardetail, null)

        // The header views are kept as fields so the first-load observer can fill in the car details.
        tvCurrentLocation = headerView.findViewById(R.id.tvCurrentLocation)
        tvLicensePlate = headerView.findViewById(R.id.tvLicensePlate)
        tvCarType = headerView.findViewById(R.id.tvCarType)
        tvStatus = headerView.findViewById(R.id.tvStatus)


        mAdapter.addHeaderView(headerView)
        mBinding.recyclerView.adapter = mAdapter



        // The first load goes through the lazy request so its result lands in the header-filling
        // observer.
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getCarDetailLazy(carId, page)

    }
}
