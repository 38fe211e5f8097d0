package com.selmetra.mod_main.bean

/**
 * A hot or suggested search keyword.
 */
class HotSearchBean {
    var title: String = ""
}
