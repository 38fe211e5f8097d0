package com.elletra.mod_vip.bean

/**
 * Result of /?s=V1.Pay.Privilege: the VIP privileges.
 */
class VipEnjoyBean {
    var list: List<VipRightBean> = emptyList()
}
