package com.selmetra.mod_main.bean

/**
 * Result of /?s=V1.Picture.Detail. thumb is the video for catid 1; list holds the pictures
 * (one item for a video).
 */
class WallpaperDetailBean {
    var id: Int = 0
    /** 1 video, 2 wallpaper, 3 avatar, 4 emoji */
    var catid: Int = 0
    var thumb: String = ""
    var list: MutableList<WallpaperImageBean>? = null
    /** the author: id, nickname, avatar, and the category the set was posted in */
    var user_id: Int = 0
    var nickname: String? = null
    var avatar: String? = null
    var from: String? = null
    /** 0 free, 1 free for VIP, 2 bought only */
    var purchase_type: Int = 0
    /** 1 = bought */
    var is_buy: Int = 0
    var vip_amount: String? = null
    var amount: String? = null
}
