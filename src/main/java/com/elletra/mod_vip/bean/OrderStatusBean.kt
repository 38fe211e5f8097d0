package com.elletra.mod_vip.bean

/**
 * status 1: paid; otherwise msg says why not.
 */
class OrderStatusBean {
    var status: Int = 0
    var msg: String = ""
}
