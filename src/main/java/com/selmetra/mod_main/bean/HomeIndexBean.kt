package com.selmetra.mod_main.bean

/**
 * A wallpaper set in the home, category, search, rank, collect and download lists.
 */
class HomeIndexBean {
    var id: Int = 0
    var thumb: String? = null
    var title: String? = null
    var likes: Int = 0
    /** number of pictures in the set */
    var count: Int = 0
    /** 1 = VIP */
    var is_vip: Int = 0
    /** 0 none, 1 original, 2 new, 3 hot */
    var icon: Int = 0
    var is_like: Int = 0
}
