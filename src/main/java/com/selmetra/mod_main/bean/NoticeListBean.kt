package com.selmetra.mod_main.bean

/**
 * One page of my notices; total counts all pages.
 */
class NoticeListBean {
    var items: ArrayList<NoticeBean> = ArrayList()
    var total: Int = 0
}
