package com.selmetra.mod_main.bean

/**
 * An item of my works / my likes / another user's works and likes.
 */
class MyWorksBean {
    var id: Int = 0
    var thumb: String? = null
    var views: Int = 0
    var likes: Int = 0
    /** 1 video, 2 wallpaper, 3 avatar, 4 emoji */
    var catid: Int = 0
    var count: Int = 0
}
