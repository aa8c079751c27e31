package com.selvidex.palmcarteam.ui.message

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.utils.singleClick
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.MessageConstants
import com.selvidex.palmcarteam.constants.MessageReadEvent
import com.selvidex.palmcarteam.databinding.FragmentMessageBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.ui.message.bean.MessagePreviewDetailBean
import com.selvidex.palmcarteam.utils.SpanUtils
import com.selvidex.palmcarteam.viewmodel.MessageViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 消息：四类消息的未读数与最新标题，点击进入该类消息列表
 */
class MessageFragment : BaseTokenFragment<FragmentMessageBinding, MessageViewModel>() {
    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun initData() {
        mBinding.myTitleBar.setTitle("消息")

        mBinding.llCarMsg.singleClick {
            MessageListActivity.start(_mActivity, MessageConstants.MessageUseCar)
        }
        mBinding.llFeeMsg.singleClick {
            MessageListActivity.start(_mActivity, MessageConstants.MessageFea)
        }
        mBinding.llOrderMsg.singleClick {
            MessageListActivity.start(_mActivity, MessageConstants.MessageOrder)
        }
        mBinding.llSystemMsg.singleClick {
            MessageListActivity.start(_mActivity, MessageConstants.MessageSystem)
        }
    }

    /**
     * 每次显示（首次及切回本页）都重新获取
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.getMessage()
    }

    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(mBinding.myTitleBar.viewStatusBar)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initViewModel(): MessageViewModel {
        return ViewModelProvider.NewInstanceFactory().create(MessageViewModel::class.java)
    }

    override fun registerData() {
        // 消息列表标记已读后刷新
        LiveEventBus.get<MessageReadEvent>(MessageConstants.MessageReadEventTag).observe(this) {
            mViewModel.getMessage()
        }

        mViewModel.messagePreviewLiveData.observe(this) {
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    showMessage(it.data!!.carMsg, mBinding.tvCarMsgNum, mBinding.tvCarMsgTitle)
                    showMessage(it.data!!.feeMsg, mBinding.tvFeeMsgNum, mBinding.tvFeeMsgTitle)
                    showMessage(it.data!!.orderMsg, mBinding.tvOrderMsgNum, mBinding.tvOrderMsgTitle)
                    showMessage(it.data!!.systemMsg, mBinding.tvSystemMsgNum, mBinding.tvSystemMsgTitle)
                }

                override fun error() {
                }
            })
        }
    }

    private fun showMessage(bean: MessagePreviewDetailBean, tvNum: TextView, tvTitle: TextView) {
        tvNum.text = bean.total.toString()
        tvNum.visibility = if (bean.total > 0) View.VISIBLE else View.GONE
        SpanUtils.buildMessageSpan(_mActivity, bean.title, tvTitle)
    }
}
