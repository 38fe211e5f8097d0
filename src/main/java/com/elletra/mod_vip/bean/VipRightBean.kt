package com.elletra.mod_vip.bean

/**
 * A VIP privilege: its title and icon URL.
 */
class VipRightBean {
    var title: String = ""
    var icon: String = ""
}
