package com.selmetra.mod_main.bean

/**
 * One page of my notices; total counts all pages.
 */
typealias NoticeListBean = BaseListBean<NoticeBean>
