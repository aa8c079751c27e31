/*
 * Shows a paged list of messages of one type, with the type passed in through the "type" intent
 * extra. The first load and the retry tap go through the lazy fetch, whose result drives the
 * LoadSir loading and error pages. Pull-to-refresh and load-more go through the plain fetch, which
 * updates the list quietly. After the first successful plain fetch, the messages of this type are
 * marked read, and on success a MessageReadEvent is posted. Tapping an item opens a detail screen
 * chosen by message type and user role.
 */
package com.selvidex.palmcarteam.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity.INetDataSilent
import com.lormetor.lib_common.data.UserModel
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.MessageConstants
import com.selvidex.palmcarteam.constants.MessageReadEvent
import com.selvidex.palmcarteam.databinding.ActivityMessageListBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.main.OrderDetailActivity
import com.selvidex.palmcarteam.ui.message.adapter.MessageListAdapter
import com.selvidex.palmcarteam.ui.message.bean.MessageDetailBean
import com.selvidex.palmcarteam.ui.mine.costdetail.CostDetailActivity
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarReviewDetailActivity
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarApplyDetailActivity
import com.selvidex.palmcarteam.viewmodel.MessageViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir

class MessageListActivity : BaseTokenActivity<ActivityMessageListBinding,MessageViewModel>() {

    /**
     * One-based page number sent with both fetches. Refresh and retry reset it to 1, load-more
     * raises it, and a failed later page lowers it again.
     */
    var page = 1  //当前页
    /**
     * The adapter is built on this exact list instance, so it is cleared and refilled in place
     * before each notifyDataSetChanged.
     */
    var dataList: MutableList<MessageDetailBean> = mutableListOf()
    var messageType = 0     //消息类型
    lateinit var mAdapter:MessageListAdapter
    // 获取数据第几次
    var getDataNumber = 1

    companion object {
        /**
         * The type is stored under the key "type", which initData reads back with a default of 0.
         */
        fun start(context: Context,type:Int){
            val intent = Intent(context, MessageListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun initViewModel(): MessageViewModel {
        // The factory builds a new instance directly, so the model is not kept in a
        // ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(MessageViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        messageType = intent.getIntExtra("type", 0)

        // Retry goes back to page 1 through the lazy fetch, so its result again controls the
        // LoadSir pages.
        mLoadService = LoadSir.getDefault().register(mBinding.refreshLayout) { // 点击重试时触发的操作
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getMsgListByTypeLazy(messageType.toString(),page)
        }

        mBinding.apply {

            myTitleBar.setTitle("消息详情")
            myTitleBar.setLeft(_mActivity)

            refreshLayout.setOnRefreshListener {
                page = 1
                mViewModel.getMsgListByType(messageType.toString(),page)
            }
            refreshLayout.setOnLoadMoreListener {
                page += 1
                mViewModel.getMsgListByType(messageType.toString(),page)
            }
            recyclerView.layoutManager = LinearLayoutManager(_mActivity)
            mAdapter = MessageListAdapter(dataList)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                if (!TextUtils.isEmpty(dataList[position].subject_pid)){
                    // Any message type other than these three does nothing on tap.
                    when (messageType){

                        // 审批
                        MessageConstants.MessageUseCar->{

                            // Chief admins open the review screen with the flag true, and every
                            // other user type opens the apply detail.
                            if (UserModel.userTypeChiefAdmin == UserModel.getInstance().userType){
                                // 管理员
                                AdminUseCarReviewDetailActivity.start(_mActivity,dataList[position].subject_pid!!,true)
                            }else{
                                DriverUseCarApplyDetailActivity.start(_mActivity,dataList[position].subject_pid!!)
                            }

                        }
                        // 费用申请
                        MessageConstants.MessageFea->{
                            CostDetailActivity.start(_mActivity,dataList[position].subject_pid!!)
                        }
                        // 订单提醒
                        MessageConstants.MessageOrder->{
                            OrderDetailActivity.start(_mActivity,dataList[position].subject_pid!!)
                        }
                        
                    }
                }
            }
            recyclerView.adapter = mAdapter
        }
        // Shows the loading page before the first request, and the lazy observer replaces it on
        // success.
        mLoadService.showCallback(LoadingCallback::class.java)

        page = 1
        mViewModel.getMsgListByTypeLazy(messageType.toString(),page)
    }

    override fun registerData() {
        mViewModel.apply {
            messageListLazyLiveData.observe(this@MessageListActivity) {
                handleDataLoadSir(it, "获取消息列表失败！") {

                    mLoadService.showSuccess()
                    dataList.clear()
                    // A first page with fewer than 10 items, say 7, disables load-more. This path
                    // never turns it back on.
                    dataList.addAll(it.data!!)

                    if (dataList.size<10){
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    }

                    mAdapter.notifyDataSetChanged()
                }
            }
            messageListLiveData.observe(this@MessageListActivity) {

                // Both indicators are stopped before the result is handled, so they end on failure
                // too.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                handleDataSilent(it.dataState,object :INetDataSilent{
                    override fun success() {
                        // Page 1 replaces the list, and later pages are appended to it.
                        if (page == 1){
                            dataList.clear()
                        }

                        // For example, a page returning 10 items keeps load-more on, and one
                        // returning 4 turns it off.
                        if ( it.data!!.size < 10){
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        }else{
                            mBinding.refreshLayout.setEnableLoadMore(true)
                        }

                        dataList.addAll(it.data!!)

                        mAdapter.notifyDataSetChanged()

                        // Sends the mark-read request only once, after the first successful plain
                        // fetch.
                        if (getDataNumber == 1){
                            mViewModel.modifyMsgRead(messageType.toString())
                            getDataNumber++
                        }

                    }

                    override fun error() {
                        // If page 3 fails, page goes back to 2, so the next load-more asks for
                        // page 3 again.
                        if (page > 1){
                            page--
                        }
                        // Only server errors show a toast, and other failures stay silent.
                        if (it.dataState == DataState.state_server_error){
                            showToast(it.msg)
                        }
                    }

                })
            }
            // 标记已读
            messageReadLiveData.observe(this@MessageListActivity) {
                handleDataSilent(it.dataState,object :INetDataSilent{
                    override fun success() {
                        // Posts the message type under MessageReadEventTag when the mark-read
                        // request succeeds.
                        LiveEventBus.get<MessageReadEvent>(MessageConstants.MessageReadEventTag).post(MessageReadEvent(messageType))
                    }

                    override fun error() {
                    }
                })
            }
        }
    }
}
