/*
 * Declares the Retrofit endpoints for the VIP module: each method POSTs its map as the request
 * body to a path from VipAPI. The profile, trial, privilege and price calls are suspend functions
 * returning BaseResult, so they must run in a coroutine. The Alipay, WeChat and order-status calls
 * return LiveData<Result> instead, which needs a LiveData call adapter on the Retrofit instance.
 */
package com.elletra.mod_vip.http

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.UserProfileBean
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.VipEnjoyBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.bean.WechatPayWrapperBean
import com.elletra.mod_vip.http.VipAPI.ALIPAY
import com.elletra.mod_vip.http.VipAPI.ORDER_STATUS
import com.elletra.mod_vip.http.VipAPI.PERSONAL_INFO
import com.elletra.mod_vip.http.VipAPI.VIP_ENJOY
import com.elletra.mod_vip.http.VipAPI.VIP_PRICE
import com.elletra.mod_vip.http.VipAPI.VIP_TRY
import com.elletra.mod_vip.http.VipAPI.WECHAT_PAY
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * None of these methods checks the map's keys, so callers must put in the fields the server
 * expects for each path.
 */
interface VipService {

    // 个人信息
    @POST(PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body map: HashMap<String, Any>): BaseResult<UserProfileBean>


    // 开通试用
    @POST(VIP_TRY)
    suspend fun openVipTry(@Body map: HashMap<String, Any>): BaseResult<Any>


    // Vip特权
    @POST(VIP_ENJOY)
    suspend fun getVipEnjoy(@Body map: HashMap<String, Any>): BaseResult<VipEnjoyBean>


    // vip价格
    @POST(VIP_PRICE)
    suspend fun getVipPrice(@Body map: HashMap<String, Any>): BaseResult<List<VipPriceBean>>

    // 支付宝
    @POST(ALIPAY)
    fun alipay(@Body map: HashMap<String, Any>): LiveData<Result<AlipayBean>>

    // 微信支付
    @POST(WECHAT_PAY)
    fun wechatPay(@Body map: HashMap<String, Any>): LiveData<Result<WechatPayWrapperBean>>

    // 查询订单状态
    @POST(ORDER_STATUS)
    fun queryOrderStatus(@Body map: HashMap<String, Any>): LiveData<Result<OrderStatusBean>>

}
