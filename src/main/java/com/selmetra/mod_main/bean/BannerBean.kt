package com.selmetra.mod_main.bean

/**
 * A home banner: type 1 searches keywords, 2 opens the wallpaper contentid, 3 opens url.
 */
class BannerBean {
    var thumb: String? = null
    var type: Int = 0
    var keywords: String? = null
    var contentid: Int = 0
    var url: String? = null
}
