/*
 * Holds relative paths whose s query parameter selects the server action for each VipService call;
 * they are const so Retrofit annotations can use them.
 */
package com.elletra.mod_vip.http

object VipAPI {

    // 个人信息
    const val PERSONAL_INFO = "/?s=V1.User.Profile"

    // 开通试用
    const val VIP_TRY = "/?s=V1.User.ReceiveTrail"

    // Vip特权
    const val VIP_ENJOY = "/?s=V1.Pay.Privilege"

    // vip价格
    const val VIP_PRICE = "/?s=V1.Payway.VipPrice"

    // 支付宝
    const val ALIPAY = "/?s=V1.Payway.Alipay"

    // 微信支付
    const val WECHAT_PAY = "/?s=V1.Payway.Wechat"

    // 查询订单状态
    const val ORDER_STATUS = "/?s=V1.Payway.Orderstatus"
}
