/*
 * Backs the VIP screens with LiveData. The profile, package and privilege loads run through
 * launchOnlyResult. Each one writes its result into its own MutableLiveData, or sends its error
 * text to showMsg. The order and status calls work differently: request() turns on loading and
 * sets a private trigger LiveData. A switchMap on that trigger then calls the service, so only the
 * newest call feeds each result LiveData.
 */
package com.elletra.mod_vip.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.bean.VipRightBean
import com.elletra.mod_vip.http.VipService
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil

/**
 * VIP centre and pay dialog: the user's profile, the packages, the privileges, the orders (a VIP
 * package, or a picture with pid) and the order status. Each order request is signed with the
 * user's token; its Result goes to the observer, which hides the loading shown here.
 */
class VipCenterViewModel : BaseViewModel() {

    /**
     * The Retrofit service is created on first use, which may be inside a switchMap or a launch
     * block.
     */
    private val service by lazy { RetrofitUtils.getService(VipService::class.java) }

    val personalInfoBean = MutableLiveData<PersonalInfoBean?>()
    val vipPriceList = MutableLiveData<List<VipPriceBean>>()
    val vipRightResult = MutableLiveData<List<VipRightBean>?>()

    private val toAlipay = MutableLiveData<HashMap<String, Any>>()
    /**
     * switchMap runs only while alipayResult has an active observer. A trigger set before
     * observation is sent when observing starts, and only its latest map is sent. Each new map
     * drops the previous service LiveData.
     */
    val alipayResult = Transformations.switchMap(toAlipay) { service.alipay(ParamTokenUtil.signToken(it)) }

    private val toWechatPay = MutableLiveData<HashMap<String, Any>>()
    val wechatPayResult = Transformations.switchMap(toWechatPay) { service.wechatPay(ParamTokenUtil.signToken(it)) }

    private val toQueryOrderStatus = MutableLiveData<HashMap<String, Any>>()
    val queryOrderStatusResult =
        Transformations.switchMap(toQueryOrderStatus) { service.queryOrderStatus(ParamTokenUtil.signToken(it)) }

    fun getPersonalInfo() {
        launchOnlyResult({
            // The profile call is signed with ParamTokenUtil.signToken, like the order calls. The
            // two list calls below use MD5Util.sign instead.
            service.getPersonalInfo(ParamTokenUtil.signToken(hashMapOf()))
        }, {
            personalInfoBean.value = it.profile
        }, {
            // Profile errors go to ErrorHandler.errorClearUser with showMsg, not straight into
            // showMsg as in the other loads.
            ErrorHandler.errorClearUser(it, showMsg)
        }, isShowDialog = false)
    }

    fun getVipPrice() {
        launchOnlyResult({
            service.getVipPrice(MD5Util.sign(hashMapOf()))
        }, {
            vipPriceList.value = it
        }, {
            showMsg.value = it.msg
        }, isShowDialog = false)
    }

    // Vip特权
    fun getVipEnjoy() {
        launchOnlyResult({
            service.getVipEnjoy(MD5Util.sign(hashMapOf()))
        }, {
            // Only the list is published; an empty list still replaces the previous value.
            vipRightResult.value = it.list
        }, {
            showMsg.value = it.msg
        }, isShowDialog = false)
    }

    /**
     * paytype is the VipPriceBean.paytype of the chosen package.
     */
    fun alipay(paytype: Int) = request(toAlipay, hashMapOf("paytype" to paytype))

    /**
     * Same endpoint as alipay. The extra pid key ties the order to a picture.
     */
    fun alipayWithPic(paytype: Int, pid: Int) = request(toAlipay, hashMapOf("paytype" to paytype, "pid" to pid))

    fun wechatPay(paytype: Int) = request(toWechatPay, hashMapOf("paytype" to paytype))

    fun wechatPayWithPic(paytype: Int, pid: Int) = request(toWechatPay, hashMapOf("paytype" to paytype, "pid" to pid))

    /**
     * goodsId comes from the goods_id of the AlipayBean or WechatPayWrapperBean that the order
     * returned.
     */
    fun queryOrderStatus(goodsId: String) = request(toQueryOrderStatus, hashMapOf("goods_id" to goodsId))

    private fun request(trigger: MutableLiveData<HashMap<String, Any>>, map: HashMap<String, Any>) {
        // Loading is switched on before the trigger fires. With an observer present, switchMap
        // starts the call during setValue.
        showLoading.value = true
        // LiveData does not compare values, so a second call with equal parameters still starts a
        // new request. setValue must run on the main thread.
        trigger.value = map
    }
}
