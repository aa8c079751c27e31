/*
 * Lets the user pick a place on an AMap map and hands it back to the calling screen. Two POI
 * searches run side by side. Whenever the camera stops moving, the map centre becomes
 * currentPosition and a 5000-metre nearby search fills the bottom list. Typing in the search box
 * runs a keyword search that fills an overlay list, and tapping a row there moves the camera,
 * which reruns the nearby search. Each search keeps its own page counter, query and list, and
 * appends pages of 20 on load-more. Tapping a nearby row opens CompleteLocationDialog, whose
 * callback returns latitude, longitude and address with result code 200.
 */
package com.lormetor.lib_common.location

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lormetor.lib_common.R
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.base.BaseViewModel
import com.lormetor.lib_common.databinding.ActivityGaodeLocationBinding
import com.lxj.xpopup.XPopup

/**
 * Hosts both search flows and forwards the activity lifecycle to mMapView, beginning with onCreate
 * in initData and continuing in the overrides at the end.
 */
class GaodeLocationActivity : BaseMyActivity<ActivityGaodeLocationBinding, BaseViewModel>() {

    /**
     * Keyword search state. query is kept so that a late callback can be compared with the newest
     * request.
     */
    private var poiSearch: PoiSearch? = null
    private var query: PoiSearch.Query? = null
    /**
     * Nearby search state, paired the same way as the keyword fields; each doBottomSearch call
     * replaces both.
     */
    private var bottomQuery: PoiSearch.Query? = null
    private var bottomSearch: PoiSearch? = null

    /**
     * Keyword page index: 0 after a refresh, incremented on each load-more.
     */
    private var poiPage = 0
    private lateinit var bottomAdapter: BottomSearchAdapter
    private var bottomPage = 0
    /**
     * Centre of the nearby search, set when the camera settles or when a keyword row is tapped;
     * while it is null, doBottomSearch sends nothing.
     */
    private var currentPosition: LatLonPoint? = null

    /**
     * Shared with searchPoiAdapter, so changing this list and then calling notifyDataSetChanged
     * redraws the overlay.
     */
    private val searchPoiList: MutableList<PoiItem> = arrayListOf()

    private lateinit var searchPoiAdapter: PoiSearchAdapter

    /**
     * Backing list of bottomAdapter; click positions index straight into it.
     */
    private val bottomList: MutableList<PoiItem> = ArrayList()

    private lateinit var aMap: AMap

    override fun getLayoutId(): Int {
        return R.layout.activity_gaode_location
    }

    override fun initViewModel(): BaseViewModel {
        // The plain factory creates a fresh instance that is not stored in the activity's
        // ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(BaseViewModel::class.java)
    }

    /**
     * Nothing is observed here; both searches deliver results through their own listeners.
     */
    override fun registerData() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle("选择地址")
        mBinding.myTitleBar.setLeft(this)

        // onCreate receives the saved state before map is read, starting the MapView lifecycle
        // that the overrides below continue.
        mBinding.mMapView.onCreate(savedInstanceState)
        aMap = mBinding.mMapView.map
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.strokeColor(Color.TRANSPARENT)//边框 设置为透明
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)//背景 设置为透明

        myLocationStyle.myLocationType(1)
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setMyLocationEnabled(true)
        aMap.setOnMyLocationChangeListener { }



        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {

            }

            // Runs once the map stops moving, whether from a drag or from the moveCamera in the
            // keyword row click. The target becomes the new centre, and the nearby list restarts
            // at page 0.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                currentPosition = LatLonPoint(p0!!.target.latitude, p0.target.longitude)
                doBottomSearch(true)
            }

        })

        initPoiSearch()
        initBottomSearch()
    }

    /**
     * Shows only each POI's title in the keyword overlay.
     */
    class PoiSearchAdapter(dataList: MutableList<PoiItem>) :
        BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_gaode_poisearch, dataList) {
        override fun convert(holder: BaseViewHolder, item: PoiItem) {
            holder.setText(R.id.tvAdressName, item.title)
        }

    }

    /**
     * choosePosition starts at 0, so the first row shows as checked even before any tap.
     */
    class BottomSearchAdapter(dataList: MutableList<PoiItem>) :
        BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_gaode_bottomsearch, dataList) {
        var choosePosition = 0
        /**
         * Redraws every row, because the previously checked row also has to swap its image.
         */
        fun setChoose(position: Int) {
            choosePosition = position
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: PoiItem) {

            holder.setText(R.id.tvAdressName, item.title)


            // The check follows the row index, not the POI, so after a page-0 refresh the same
            // index stays checked.
            if (choosePosition == holder.absoluteAdapterPosition) {
                holder.setImageResource(R.id.ivSelect, R.drawable.radio_button_checked)
            } else {
                holder.setImageResource(R.id.ivSelect, R.drawable.radio_button_unchecked)
            }
        }

    }

    private fun initBottomSearch() {
        bottomAdapter = BottomSearchAdapter(bottomList)
        // Marks the tapped row and opens the completion dialog for that POI; the activity finishes
        // only through the dialog's callback.
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            bottomAdapter.setChoose(position)
            XPopup.Builder(_mActivity)
                .asCustom(
                    CompleteLocationDialog(_mActivity, bottomList[position]) { latitude: Double, longitude: Double, address: String
                        ->
                        val bundle = Bundle()
                        // Coordinates are stored as strings, so the caller has to read them with
                        // getString.
                        bundle.putString("latitude", "" + latitude)
                        bundle.putString("longitude", "" + longitude)
                        bundle.putString("address", address)
                        intent.putExtras(bundle)
                        // The extras are attached to this activity's own intent and returned with
                        // result code 200.
                        setResult(200, intent)
                        finish()
                    }
                ).show()
        }
        mBinding.recyclerViewBottomPoi.adapter = bottomAdapter
        mBinding.recyclerViewBottomPoi.layoutManager = LinearLayoutManager(this)
        // Load-more asks for the next page around the same centre.
        mBinding.mRefreshLayoutBottomPoi.setOnLoadMoreListener {
            doBottomSearch(false)
        }
    }

    /**
     * 底部周边地址搜索
     */
    private fun doBottomSearch(isRefresh: Boolean) {
        // A refresh resets to page 0 and shows the loading view. A load-more only increments the
        // page, for example from 0 to 1 to fetch items 21 to 40.
        if (isRefresh) {
            bottomPage = 0
            showBottomPoiLoading()
        } else {
            bottomPage++
        }
        // Keyword, type and city are left empty, so the circular bound set below is the only limit
        // on the search.
        bottomQuery = PoiSearch.Query("", "", "")
        bottomQuery!!.pageSize = 20 // 设置每页最多返回多少条poiitem
        bottomQuery!!.pageNum = bottomPage //设置查询页码

        // With no centre yet, no request is sent and no callback will arrive.
        if (currentPosition != null) {
            bottomSearch = PoiSearch(this, bottomQuery)
            bottomSearch!!.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                    // The footer and the loading view are closed first, whatever the return code,
                    // so neither stays visible after a failure.
                    mBinding.mRefreshLayoutBottomPoi.finishLoadMore()
                    dissBottomPoiLoading()
                    // Other return codes and a null query show the no-data toast, and a result
                    // whose query differs from the current one is ignored silently.
                    if (rCode == 1000) {
                        if (result?.query != null) { // 搜索poi的结果
                            // A newer camera stop replaces bottomQuery, so a result for an earlier
                            // centre does not equal it and is dropped.
                            if (result.query == bottomQuery) { // 是否是同一条
                                val poiItems: List<PoiItem> = result.pois // 取得当前页的poiItem数据，页数从数字0开始
                                val suggestionCities: List<SuggestionCity> =
                                    result.searchSuggestionCitys // 当搜索不到poiItem数据时，会返回含有搜索关键字的城市信息
                                if (poiItems != null && poiItems.isNotEmpty()) {
                                    // Page 0 replaces the list and later pages append to it; an
                                    // empty page leaves the list unchanged and shows only the
                                    // toast.
                                    if (bottomPage == 0) {
                                        bottomList.clear()
                                    }
                                    bottomList.addAll(poiItems)
                                    bottomAdapter.notifyDataSetChanged()
                                } else if (suggestionCities != null && suggestionCities.isNotEmpty()) {
                                    showToast("没有搜索到相关数据！")
                                } else {
                                    showToast("没有搜索到相关数据！")
                                }
                            }
                        } else {
                            showToast("没有搜索到相关数据！")
                        }
                    } else {
                        showToast("没有搜索到相关数据！")
                    }
                }

                override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

                }
            })

            // 设置搜索区域为以当前点为圆心，其周围5000米范围
            bottomSearch!!.bound = PoiSearch.SearchBound(currentPosition, 5000, true)
            // The listener above runs when this asynchronous search completes.
            bottomSearch!!.searchPOIAsyn() // 异步搜索
        }
    }

    private fun showBottomPoiLoading() {
        mBinding.loadingViewBottomPoi.visibility = View.VISIBLE
    }

    /**
     * Called from the search callback and also when the search box gains focus, so the overlay is
     * not covered by a stale spinner.
     */
    private fun dissBottomPoiLoading() {
        mBinding.loadingViewBottomPoi.visibility = View.GONE
    }


    /**
     * 地址搜索初始化
     */
    private fun initPoiSearch() {
        // Load-more continues the current keyword with the next page.
        mBinding.mRefreshLayoutSearch.setOnLoadMoreListener {
            doPoiSearch(false)
        }
        searchPoiAdapter = PoiSearchAdapter(searchPoiList)
        // After each full data change the overlay turns white when it has rows and translucent
        // dark when it is empty, so an empty overlay dims the map behind it.
        searchPoiAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (searchPoiAdapter.data != null && searchPoiAdapter.data.size > 0) {
                    mBinding.recyclerViewSearch.setBackgroundColor(Color.WHITE)
                } else {
                    mBinding.recyclerViewSearch.setBackgroundColor(Color.parseColor("#88000000"))
                }
            }
        })
        // Closes the overlay, makes the tapped POI the centre and moves the camera there at zoom
        // 18 with no tilt or bearing. The resulting camera stop then starts the nearby search.
        searchPoiAdapter.setOnItemClickListener { adapter, view, position ->
            dismissPoiSearch()
            currentPosition = searchPoiList[position].latLonPoint
            val latLng = LatLng(currentPosition!!.latitude, currentPosition!!.longitude)
            aMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        latLng,
                        18f,
                        0f,
                        0f
                    )
                )
            )
        }
        mBinding.recyclerViewSearch.adapter = searchPoiAdapter
        mBinding.recyclerViewSearch.layoutManager = LinearLayoutManager(this)
        // Gaining focus opens the overlay and hides the nearby loading view; losing focus hides
        // only the keyword loading view.
        mBinding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showPoiSearch()
                    dissBottomPoiLoading()
                } else {
                    dissSearchPoiLoading()
                }
            }
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The send action or the Enter key starts a fresh page-0 search, and returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    searchPoiList.clear()
                    searchPoiAdapter.notifyDataSetChanged()
                    doPoiSearch(true)
                    return true
                }
                return false
            }

        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // While the box has focus, every edit clears the overlay, and non-empty text also
            // starts a page-0 search. The focus check keeps the setText call in dismissPoiSearch,
            // which runs after clearFocus, from starting a search.
            override fun afterTextChanged(s: Editable) {
                if (mBinding.etSearch.hasFocus()) {
                    val isEmpty = TextUtils.isEmpty(s.toString())
                    if (isEmpty) {
                        searchPoiList.clear()
                        searchPoiAdapter.notifyDataSetChanged()
                    } else {
                        searchPoiList.clear()
                        searchPoiAdapter.notifyDataSetChanged()
                        doPoiSearch(true)
                    }
                }
            }

        })

        mBinding.tvCancelSearch.setOnClickListener {
            dismissPoiSearch()
        }
    }

    /**
     * 地址搜索
     */
    private fun doPoiSearch(isRefresh: Boolean) {
        if (isRefresh) {
            poiPage = 0
            showSearchPoiLoading()
        } else {
            poiPage++
        }
        // Only the typed keyword is set, with no city and no bound, unlike the nearby search.
        query = PoiSearch.Query(mBinding.etSearch.text.toString(), "", "")
        query!!.pageSize = 20 // 设置每页最多返回多少条poiitem
        query!!.pageNum = poiPage //设置查询页码
        poiSearch = PoiSearch(this, query)
        poiSearch!!.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                mBinding.mRefreshLayoutSearch.finishLoadMore()
                dissSearchPoiLoading()
                if (rCode == 1000) {
                    if (result?.query != null) { // 搜索poi的结果
                        // Each keystroke replaces query, so results for earlier keystrokes that
                        // arrive late are ignored here.
                        if (result.query == query) { // 是否是同一条
                            val poiItems: List<PoiItem> = result.pois // 取得当前页的poiItem数据，页数从数字0开始
                            val suggestionCities: List<SuggestionCity> =
                                result.searchSuggestionCitys // 当搜索不到poiItem数据时，会返回含有搜索关键字的城市信息
                            if (poiItems != null && poiItems.isNotEmpty()) {
                                // As in the nearby search, page 0 replaces the rows and later
                                // pages append; the adapter observer then recolours the overlay.
                                if (poiPage == 0) {
                                    searchPoiList.clear()
                                }
                                searchPoiList.addAll(poiItems)
                                searchPoiAdapter.notifyDataSetChanged()
                            } else if (suggestionCities != null && suggestionCities.isNotEmpty()) {
                                showToast("没有搜索到相关数据！")
                            } else {
                                showToast("没有搜索到相关数据！")
                            }
                        }
                    } else {
                        showToast("没有搜索到相关数据！")
                    }
                } else {
                    showToast("没有搜索到相关数据！")
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

            }
        })
        poiSearch!!.searchPOIAsyn()
    }

    /**
     * 显示地址搜索界面
     */
    private fun showPoiSearch() {
        mBinding.tvCancelSearch.visibility = View.VISIBLE
        mBinding.flSearchContent.visibility = View.VISIBLE
        // Asks for the keyboard implicitly, so the system may decline to show it.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)

    }

    /**
     * 隐藏地址搜索界面
     */
    private fun dismissPoiSearch() {
        // Focus is cleared before the text is emptied, so afterTextChanged sees no focus and skips
        // searching.
        mBinding.etSearch.clearFocus()
        mBinding.flSearchContent.visibility = View.GONE
        mBinding.tvCancelSearch.visibility = View.GONE
        mBinding.etSearch.setText("")
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)

    }

    private fun showSearchPoiLoading() {
        mBinding.loadingViewSearch.visibility = View.VISIBLE
    }

    private fun dissSearchPoiLoading() {
        mBinding.loadingViewSearch.visibility = View.GONE
    }

    /**
     * The map view is destroyed together with the activity's views, which ends the lifecycle
     * started in initData.
     */
    override fun beforeDestroyView() {
        super.beforeDestroyView()
        mBinding.mMapView.onDestroy()
    }

    /**
     * Resume and pause are forwarded so the map runs only while the activity is in the foreground.
     */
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
        // The map view's state is saved with the activity's, and handed back to onCreate in initData.
        mBinding.mMapView.onSaveInstanceState(outState)
    }
}
