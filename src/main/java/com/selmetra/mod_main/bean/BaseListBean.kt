package com.selmetra.mod_main.bean

/**
 * One page of a paged list: items of this page and total, the count over all pages.
 */
class BaseListBean<T> {
    var items: List<T> = ArrayList()
    var total: Int = 0
}
