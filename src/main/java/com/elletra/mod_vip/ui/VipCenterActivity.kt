/*
 * Runs the membership center screen. On start it asks the view model for the user's profile, the
 * plan prices and the membership perks, and a LiveData observer puts each answer into views or
 * adapters. Tapping a plan stores it in selectPriceBean, and the open button shows PayWayDialog,
 * whose choice calls pay to create an Alipay or WeChat order. The goods_id of that order is kept
 * in goodsId and queried again when an AlipayEvent or WechatPayEvent arrives on the main thread. A
 * paid status posts PaySuccessEvent and closes the screen.
 */
package com.elletra.mod_vip.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsanor.commonmodule.network.ad.AdViewModel
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.bean.VipRightBean
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.databinding.ActivityVipCenterBinding
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.helper.PayHelper
import com.elletra.mod_vip.ui.adapter.VipPriceAdapter
import com.elletra.mod_vip.ui.adapter.VipRightAdapter
import com.elletra.mod_vip.ui.dialog.PayWayDialog
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.umeng.UmThreePlatformAuthManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会员中心界面
 */
class VipCenterActivity : BaseViewMvvmActivity<ActivityVipCenterBinding, VipCenterViewModel>() {

    /**
     * A second view model, created in setupPresenterOrViewModel; adOpenSwitch is called on it once
     * a payment is confirmed.
     */
    private lateinit var adViewModel:AdViewModel
    /**
     * Assigned in initView; as a lateinit it throws if an observer or listener reaches it before
     * then.
     */
    private lateinit var mAdapter: VipPriceAdapter
    var timer: Timer? = null
    /**
     * Ticks the membership countdown once a second; it is created at most once and cancelled in
     * onDestroy.
     */
    var vipTimer: Timer? = null
    override fun useEventBus(): Boolean = true
    override fun initSuperData() {
        // 透明状态栏（背景侵入）
        StatusBarHelper.initTransparentStatusBar(this,null)
    }

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
         // Passing this scopes the view model to the activity, so it lives as long as the screen.
         adViewModel=ViewModelProvider(this)[AdViewModel::class.java]
    }

    override fun initResponseListener() {
        super.initResponseListener()
        //个人信息
        viewModel.personalInfoBean.observe(this) { info ->
            info?.let {bean->
                personalInfoBean=bean
                // The bean was assigned on the line above, so the !! cannot fail here.
                initPersonView(personalInfoBean!!)
            }
        }
        //会员套餐
        viewModel.vipPriceList.observe(this) {
            // Replaces the plan list and preselects the first plan, so the open button works
            // without a tap; an empty list leaves any earlier selection as it was.
            mAdapter.setList(it)
            if (it.isNotEmpty()) {
                selectPriceBean = it[0]
            }
        }
        //支付宝支付
        viewModel.alipayResult.observe(this) { data ->
            hideLoading()
            data ?: return@observe
            // Only ret 200 starts a payment; any other code shows the server message.
            if (data.ret == 200) {
                data.data?.let {
                    // Saved so the status query that follows the Alipay callback event checks this
                    // order.
                    goodsId=it.goods_id
                    PayHelper.alipay(this, it.paystring)
                }
            } else {
                ToastUtil.showToast(data.msg)
            }
        }
        //微信支付
        viewModel.wechatPayResult.observe(this) { data ->
            hideLoading()
            data ?: return@observe
            if (data.ret == 200) {
                data.data?.let {
                    goodsId=it.goods_id
                    if (UmThreePlatformAuthManager(this).isWechatInstall) {
                        val payArray = it.pay_array
                        // The server's pay fields are copied one by one into the request that
                        // PayHelper sends to WeChat.
                        val wechatPayRequest = WechatPayRequest(
                            appid = payArray.appid,
                            partnerid = payArray.partnerid,
                            prepayid = payArray.prepayid,
                            timestamp = payArray.timestamp,
                            noncestr = payArray.noncestr,
                            packageName = payArray.packageName,
                            sign = payArray.sign
                        )
                        PayHelper.wechatPay(this, wechatPayRequest)
                    } else {
                        ToastUtil.showToast("您没有安装微信，请先安装！")
                    }
                }
            } else {
                ToastUtil.showToast(data.msg)
            }
        }

        //查询支付状态
        viewModel.queryOrderStatusResult.observe(this) { data ->
            hideLoading()
            data ?: return@observe
            if (data.ret == 200) {
                // Status 1 is the only value treated as paid; the ad switch, success event, toast
                // and finish then run in that order.
                if (data.data != null && data.data.status == 1){
                    adViewModel.adOpenSwitch()
                    EventBusHelper.post(PaySuccessEvent())
                    showToast("会员开通成功")
                    finish()
                }else{
                    ToastUtil.showToast(data.data!!.msg)
                }
            } else {
                ToastUtil.showToast(data.msg)
            }
        }

        //会员权益
        viewModel.vipRightResult.observe(this){
            it?:return@observe
            // The cast is needed because setNewInstance takes a MutableList.
            mVipRightAdapter.setNewInstance(it as MutableList<VipRightBean>)
        }

    }

    var personalInfoBean: PersonalInfoBean? = null

    /**
     * user_type 4 shows permanent membership, 0 shows non-member, and any other value starts a
     * countdown. The expiry is changed in place from an absolute time in seconds to seconds left:
     * an expiry of 5000 with a current time of 4000 leaves 1000, which the timer lowers by one
     * each tick.
     */
    private fun initPersonView(personalInfoBean: PersonalInfoBean) {
        val username = if (
            personalInfoBean.nickname.isNullOrEmpty()
        ) {
            personalInfoBean.username
        } else {
            personalInfoBean.nickname
        }
        if (personalInfoBean.user_type == 4){
            mBinding.tvVipTime.text="您已经是永久会员了哦~"
        }else if (personalInfoBean.user_type == 0){
            mBinding.tvVipTime.text="您还不是会员哦~"
        }else{
            personalInfoBean.vip_expires_time-= (
                    System.currentTimeMillis()/1000
            )
            if (vipTimer == null) {
                vipTimer = Timer()
                //定时任务：每秒刷新会员倒计时
                vipTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            // At zero the task cancels itself and fetches the profile again, so
                            // the server's new user_type is shown.
                            if (personalInfoBean.vip_expires_time <= 0L) {
                                cancel()
                                viewModel.getPersonalInfo()
                                mBinding.tvVipTime.text = "您还不是会员哦~"
                                return@runOnUiThread
                            }
                            mBinding.tvVipTime.text = "会员倒计时：" + TimeUtils.getCountDown(personalInfoBean.vip_expires_time)
                            personalInfoBean.vip_expires_time -= 1
                        }
                    }
                }, 0, 1000)
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        // Uses the goodsId stored from the last order response; the answer comes back through
        // queryOrderStatusResult.
        viewModel.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }


    override fun initListener() {
        // 防止连续点击，600毫秒内只响应一次
        var isSingleClick = false
        mBinding.ivBack.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                finish()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectPosition = position
            selectPriceBean = mAdapter.getItem(position)
            mAdapter.notifyDataSetChanged()
        }
        // Lets the adapter ask for the price list again.
        mAdapter.onRefreshData = {
            viewModel.getVipPrice()
        }
        /**
         * 开通会员
         */
        mBinding.tvVipOpen.setOnClickListener {
            val vipPriceBean = selectPriceBean
            // With no plan selected, shows a toast and stops.
            vipPriceBean ?: return@setOnClickListener showToast("请先选择会员套餐")
            // Shows the nickname when it is non-empty, otherwise the username, and an empty name
            // when no profile has loaded.
            val username = personalInfoBean?.let {
                if (
                    personalInfoBean?.nickname.isNullOrEmpty()
                ) {
                    personalInfoBean?.username
                } else {
                    personalInfoBean?.nickname
                }
            }
            val dialog = PayWayDialog(vipPriceBean, username?:"")
            dialog.onPayWayListener = object : PayWayDialog.OnPayWayListener {
                override fun onPayWay(isAlipay: Boolean, vipPriceBean: VipPriceBean) {
                    pay(isAlipay, vipPriceBean)
                }
            }
            DialogHelper.show(dialog, this)
        }
    }

    //支付
    var goodsId:String=""
    /**
     * The chosen plan's paytype is sent to either provider; the order comes back through the
     * alipayResult or wechatPayResult observer.
     */
    fun pay(alipay: Boolean, vipPriceBean: VipPriceBean) {
        if (alipay) {
            viewModel.alipay(vipPriceBean.paytype)
        } else {
            viewModel.wechatPay(vipPriceBean.paytype)
        }
    }

    override fun initData() {
        // Three independent requests, each answered through its own observer in
        // initResponseListener.
        viewModel.getPersonalInfo()
        viewModel.getVipPrice()
        viewModel.getVipEnjoy()
    }

    private lateinit var mVipRightAdapter: VipRightAdapter
    override fun initView(savedInstanceState: Bundle?) {
        // 设置布局管理器
        mAdapter = VipPriceAdapter()
        mBinding.rvVipPrice.also {
            it.adapter = mAdapter
            // Plans scroll in one horizontal row.
            it.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        //会员特权
        mBinding.rvVipRight.also {
            mVipRightAdapter=VipRightAdapter()
            it.adapter=mVipRightAdapter
            // Perks are laid out three per row.
            it.layoutManager=GridLayoutManager(it.context,3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timers stops the countdown task from writing to the binding after the
        // screen is gone.
        timer?.cancel()
        vipTimer?.cancel()
    }

    private var selectPosition = -1
    /**
     * Null until prices load or a plan is tapped; the open button checks it.
     */
    var selectPriceBean: VipPriceBean? = null

    override fun getViewBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(
            layoutInflater
        )
    }
}
