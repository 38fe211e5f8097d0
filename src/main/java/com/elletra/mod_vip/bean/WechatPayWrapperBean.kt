package com.elletra.mod_vip.bean

/**
 * A WeChat order: goods_id for the status query, pay_array for the WeChat pay request.
 */
class WechatPayWrapperBean {
    var goods_id: String = ""
    var pay_array: WechatPayArrayBean = WechatPayArrayBean()
}
