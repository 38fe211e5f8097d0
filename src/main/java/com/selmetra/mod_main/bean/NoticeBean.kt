package com.selmetra.mod_main.bean

/**
 * A notice of my notices list and its detail.
 */
class NoticeBean {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var time: String? = null
}
