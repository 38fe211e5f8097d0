/*
 * Shows a full-width payment panel that slides in from the bottom, lets the user pick one of two
 * payment channels for an amount passed in the intent extras, and asks VipCenterViewModel to
 * create the order. onCreate reads the extras, sizes the window, binds the views, registers on the
 * event bus and wires the LiveData observers, in that order. A successful order response stores
 * goods_id and hands the pay string or request to PayHelper. A later AlipayEvent or WechatPayEvent
 * queries that order's status, and status 1 posts PaySuccessEvent and closes the page.
 */
package com.elletra.mod_vip.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norsanor.commonmodule.utils.PayConfigManager
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.bean.WechatPayWrapperBean
import com.elletra.mod_vip.databinding.ActivityPayWayDialogBinding
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.helper.PayHelper
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.umeng.UmThreePlatformAuthManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *   desc   : Dialog类型的Activity，点支付弹出来选择哪种支付的页面
 */
class PayWayDialogActivity : ComponentActivity(), ViewModelStoreOwner {
    /**
     * Assigned once in onCreate from viewBinding; every listener and observer reads the checkbox
     * states through this instance, so it must exist before initView and initListener run.
     */
    internal lateinit var mBinding: ActivityPayWayDialogBinding
    private var mDialog: LoadingDialog? = null
    /**
     * Taken from the "paytype" extra and passed unchanged to every view-model order call.
     */
    internal var paytype = 0
    /**
     * Selects the order API: 0 uses alipay/wechatPay, any other value the WithPic variants that
     * also send pid.
     */
    private var type = 0
    private lateinit var viewModel: VipCenterViewModel
    private var money = ""
    /**
     * Read only by the WithPic calls; stays -1 when the intent has no extras.
     */
    private var pid: Int = -1
    /**
     * Set from goods_id of the latest successful order response; both bus handlers query the
     * status of this id.
     */
    var goodsId :String =""


    /**
     * 初始化 ViewBinding，每次调用都重新inflate
     * @return ViewBinding 返回本页面对应的ViewBinding实例
     */
    val viewBinding: ActivityPayWayDialogBinding
        get() = ActivityPayWayDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate so the panel enters with the slide-from-bottom
        // animation.
        overridePendingTransition(R.anim.slide_bottom_in, 0)
        super.onCreate(savedInstanceState)
        // Extras are read before the binding exists; initView later copies money into tvMoney.
        initSuperData()
        initParams()
        mBinding = viewBinding
        setContentView(mBinding.root)
        // Paired with the unregister in onDestroy, so the two subscribe methods receive events
        // only while this activity lives.
        EventBusHelper.register(this)
        mDialog = LoadingDialog(this)
        viewModel = ViewModelProvider(this)[VipCenterViewModel::class.java]
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
    }


    private fun initParams() {
        // Clears decor padding so the panel spans the full width, with content height and
        // Gravity.TOP placement.
        val window = window
        //去掉边距
        val decorView = window!!.decorView
        decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.TOP
        window.attributes = lp
    }


    open fun initSuperData() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // When extras exist, a missing int key gives 0 for type, pid and paytype.
                money = bundle.getString("money")!!
                type = bundle.getInt("type")
                pid = bundle.getInt("pid")
                paytype = bundle.getInt("paytype")
            }
        }
    }


    open fun initView(savedInstanceState: Bundle?) {
        mBinding.tvMoney.text = money
        // The two checks are independent; when both flags are true the WeChat block runs second
        // and leaves WeChat preselected. When neither is true, no row is shown and tvPay places no
        // order.
        if (PayConfigManager.showAlipay) {
            mBinding.llAlipay.visibility = View.VISIBLE
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbAlipay.isChecked = true
        }
        if (PayConfigManager.showWechat) {
            mBinding.llWechatPay.visibility = View.VISIBLE
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
        }
    }

    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed finishes the activity, replacing the exit with the
        // slide-down animation.
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    open fun initListener() {
        // Each checkbox and each row forces its own channel checked and the other unchecked, so
        // one channel stays selected after any click.
        mBinding.cbAlipay.setOnClickListener {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWechatPay.isChecked = false
        }
        mBinding.cbWechatPay.setOnClickListener {
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
        }
        mBinding.llAlipay.setOnClickListener {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWechatPay.isChecked = false
        }
        mBinding.llWechatPay.setOnClickListener {
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
        }




        mBinding.ivClose.setOnClickListener(object : View.OnClickListener{
            // Per-listener flag; MainScope runs the coroutine on the main thread, so a second
            // click within 600 ms of an accepted one returns early.
            private var closeSingleClick = false

            override fun onClick(v: View) {
                val safeTimeForRipple = 600L
                MainScope().launch {
                    //间隔时间内忽略重复点击
                    if (closeSingleClick) return@launch
                    onBackPressed()
                    closeSingleClick = true
                    delay(safeTimeForRipple)
                    closeSingleClick = false
                }
            }
        })

        mBinding.tvPay.setOnClickListener(object : View.OnClickListener{
            private var paySingleClick = false
            override fun onClick(v: View) {
                val safeTimeForRipple = 600L
                MainScope().launch {
                    //间隔时间内忽略重复点击
                    if (paySingleClick) return@launch
                    // With at least one channel enabled, an unchecked cbAlipay means WeChat. The
                    // flag is set even when no order was placed, so the 600 ms window still
                    // applies.
                    if (PayConfigManager.showWechat || PayConfigManager.showAlipay) {
                        if (mBinding.cbAlipay.isChecked) {
                            pay(true, paytype)
                        } else {
                            pay(false, paytype)
                        }
                    }
                    paySingleClick = true
                    delay(safeTimeForRipple)
                    paySingleClick = false
                }
            }
        })
    }

    open fun initData() {

    }
    /**
     * The alipay flag picks the channel and type picks the plain or WithPic call; e.g.
     * alipay=false with type=2 calls wechatPayWithPic(paytype, pid).
     */
    internal fun pay(alipay: Boolean, paytype: Int) {
        if (alipay) {
            if (type == 0) {
                viewModel.alipay(paytype)
            } else viewModel.alipayWithPic(paytype, pid)
        } else {
            if (type == 0) {
                viewModel.wechatPay(paytype)
            } else viewModel.wechatPayWithPic(paytype, pid)
        }
    }

    open fun initResponseListener() {
        // Mirrors the view model's loading flag onto mDialog.
        viewModel.showLoading.observe(this, Observer { show: Boolean ->
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel.showMsg.observe(this, Observer { msg: String? -> showToast(msg!!) })
        // goodsId is stored before PayHelper.alipay starts, because the AlipayEvent status query
        // reads it. ret 200 with null data only hides the loader.
        viewModel.alipayResult.observe(this, Observer { result: Result<AlipayBean?>? ->
            hideLoading()
            if (result == null) return@Observer
            if (result.ret == 200) {
                val data = result.data
                if (data != null) {
                    goodsId = data.goods_id
                    PayHelper.alipay(
                        this@PayWayDialogActivity,
                        data.paystring
                )
                }
            } else {
                ToastUtil.showToast(result.msg)
            }
        })
        viewModel.wechatPayResult.observe(this, Observer { result: Result<WechatPayWrapperBean?>? ->
            hideLoading()
            if (result == null) return@Observer
            if (result.ret == 200) {
                val data = result.data
                if (data != null) {
                    goodsId = data.goods_id
                    val manager = UmThreePlatformAuthManager(this@PayWayDialogActivity)
                    // goodsId is already updated here; without WeChat installed only a toast is
                    // shown and no payment starts.
                    if (manager.isWechatInstall) {
                        val wechatPayBean = data.pay_array
                        // pay_array fields are passed positionally, so their order must match the
                        // WechatPayRequest constructor.
                        val request = WechatPayRequest(
                            wechatPayBean.appid,
                            wechatPayBean.partnerid,
                            wechatPayBean.prepayid,
                            wechatPayBean.timestamp,
                            wechatPayBean.noncestr,
                            wechatPayBean.packageName,
                            wechatPayBean.sign
                        )
                        PayHelper.wechatPay(this@PayWayDialogActivity, request)
                    } else {
                        ToastUtil.showToast("您没有安装微信，请先安装！")
                    }
                }
            } else {
                ToastUtil.showToast(result.msg)
            }
        })
        viewModel.queryOrderStatusResult.observe(this, Observer { result: Result<OrderStatusBean?>? ->
            hideLoading()
            if (result == null) return@Observer
            if (result.ret == 200) {
                // Only status 1 counts as paid. Other statuses show the data's msg, or the
                // result's msg when data is null.
                if (result.data != null && result.data.status == 1) {
                    EventBusHelper.post(PaySuccessEvent())
                    showToast("购买成功")
                    finish()
                } else {
                    ToastUtil.showToast(result.data?.msg ?: result.msg)
                }
            } else {
                ToastUtil.showToast(result.msg)
            }
        })
    }

    fun showLoading() {
        // Skipped while finishing; mDialog is null after onDestroy, so the call does nothing then.
        if (!isFinishing && mDialog != null) {
            mDialog!!.show()
        }
    }

    fun showLoading(msg: String) {
        if (isFinishing) return
        if (mDialog != null) {
            mDialog!!.show()
        }
    }

    fun hideLoading() {
        if (!isFinishing) {
            if (mDialog != null) {
                mDialog!!.cancel()
            }
        }
    }

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }


    /**
     * Delivered on the main thread; starts the status query whose result reaches the
     * queryOrderStatusResult observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        // The dialog is cancelled and dropped before super.onDestroy, so later show or hide calls
        // find null and do nothing.
        if (null != mDialog) {
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    /**
     * Handles Alipay completion the same way, querying whichever goodsId the last order response
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }
}
