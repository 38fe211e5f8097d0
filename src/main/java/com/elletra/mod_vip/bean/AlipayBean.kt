package com.elletra.mod_vip.bean

/**
 * An Alipay order: goods_id for the status query, paystring for the Alipay SDK.
 */
class AlipayBean {
    var goods_id: String = ""
    var paystring: String = ""
}
