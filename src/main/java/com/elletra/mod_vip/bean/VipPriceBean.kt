package com.elletra.mod_vip.bean

/**
 * A VIP package. paytype names it in an order; remain_time (seconds) > 0 marks a running offer.
 */
class VipPriceBean {
    var paytype: Int = 0
    var title: String = ""
    var money: String = ""
    var cost: String = ""
    var remark: String = ""
    var remain_time: Long = 0
}
