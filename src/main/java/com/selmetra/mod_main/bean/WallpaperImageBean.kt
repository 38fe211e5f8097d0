package com.selmetra.mod_main.bean

/**
 * One picture of a WallpaperDetailBean.
 */
class WallpaperImageBean {
    var id: Int = 0
    var is_like: Int = 0
    var is_collect: Int = 0
    var thumb: String = ""
    var name: String? = null
}
