/*
 * Shows a searchable, paged list of cars, lets the user pick one and returns the pick to the
 * launching activity. initData wires the confirm action, the search box, the refresh and load-more
 * listeners and the adapter, then starts the first load. Each load calls CommonViewModel.getCar
 * with the page and search text. The observer in registerData fills dataList and rolls the shared
 * page counter back when a load fails.
 */
package com.selvidex.palmcarteam.ui.common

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
import com.selvidex.palmcarteam.databinding.ActivityChooseCarBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.common.adapter.ChooseCarAdapter
import com.selvidex.palmcarteam.viewmodel.CommonViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration

class ChooseCarActivity : BaseTokenActivity<ActivityChooseCarBinding,CommonViewModel>() {
    companion object{
        /**
         * This value is both the request code and the result code, so the caller must compare
         * resultCode with 600 rather than RESULT_OK.
         */
        const val code_choose_Car = 600
        fun startChoose(activity: AppCompatActivity){
            val intent = Intent(activity,ChooseCarActivity::class.java)
            activity.startActivityForResult(intent, code_choose_Car)
        }
    }
    lateinit var mAdapter : ChooseCarAdapter
    /**
     * Holds the 1-based page that was last requested: refresh resets it, load more increments it,
     * and a failed later page decrements it.
     */
    var page = 1
    var dataList = mutableListOf<CarInfoBean>()

    override fun getLayoutId(): Int = R.layout.activity_choose_car

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.run {
            myTitleBar.setTitle("车辆列表")
            myTitleBar.setLeft(_mActivity)
            myTitleBar.setSureModel {
                // A negative position means nothing is selected; every successful load resets the
                // selection to -1.
                if(mAdapter.getChoosePosition() < 0){
                    showToast("请选择车辆！")
                    return@setSureModel
                }
                val bundle =  Bundle()
                bundle.putString("carId",dataList[mAdapter.getChoosePosition()].carId)
                // A null type name or plate becomes empty, e.g. type null and plate "A1" give
                // "（A1）".
                bundle.putString("carName",dataList[mAdapter.getChoosePosition()].carTypeName.orEmpty() + "（${dataList[mAdapter.getChoosePosition()].licensePlate.orEmpty()}）")
                // The extras go onto the activity's own launching intent, which is sent back as
                // the result.
                intent.putExtras(bundle)
                setResult(code_choose_Car, intent)
                finish()
            }

            mySearchLayout.setSearchListener(object:MySearchLayout.SearchListener{
                override fun onStartSearch(text: String) {
                    refreshLayout.autoRefresh()
                }
                override fun onClear() {

                }

            })

            refreshLayout.setOnRefreshListener {
                page = 1
                mViewModel.getCar(page,mySearchLayout.getSearchStr())
            }

            refreshLayout.setOnLoadMoreListener {
                page++
                mViewModel.getCar(page,mySearchLayout.getSearchStr())
            }

            recyclerView.apply {
                addItemDecoration(LinearDecoration(DensityUtils.dip2px(_mActivity, 10.0f), DensityUtils.dip2px(_mActivity, 15.0f)))
                layoutManager = LinearLayoutManager(_mActivity)
                mAdapter = ChooseCarAdapter(dataList)
                mAdapter.setOnItemClickListener { _, _, position ->
                    mAdapter.setMyChoosePosition(position)
                }
                adapter = mAdapter
            }
            // The first load starts only after mAdapter is assigned, because the response observer
            // uses it.
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initViewModel(): CommonViewModel {
        // Builds a new CommonViewModel directly instead of taking one from the activity's
        // ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(CommonViewModel::class.java)
    }
    override fun registerData() {
        mViewModel.carListLiveData.observe(this){ resp->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(resp.dataState,object :BaseMyActivity.INetDataSilent{
                override fun success() {
                    mAdapter.setMyChoosePosition(-1)
                    if(page == 1){
                        dataList.clear()
                    }
                    // A page with fewer than 10 items is taken as the last one, e.g. 7 items turn
                    // load more off.
                    if(resp.data!!.size < 10){
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    }else{
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(resp.data!!)
                    mAdapter.notifyDataSetChanged()
                }
                override fun error() {
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again.
                    if(page > 1){
                        page--
                    }
                    // Other error states are not shown to the user.
                    if(resp.dataState == DataState.state_server_error){
                        showToast(resp.msg)
                    }
                }
            })
        }
    }
}
