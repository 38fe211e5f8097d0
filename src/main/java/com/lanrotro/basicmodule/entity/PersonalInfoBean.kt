package com.lanrotro.basicmodule.entity

/**
 * A user's profile as the server sends it. user_type: 0 not VIP, 4 permanent VIP, other values a
 * VIP until vip_expires_time (epoch seconds).
 */
class PersonalInfoBean {
    var nickname: String? = null
    var username: String? = null
    var user_type: Int = 0
    var vip_expires_time: Long = 0
    var likes: Int = 0
    var work_num: Int = 0
    var like_num: Int = 0
    var collect_num: Int = 0
    var avatar: String = ""
    var background: String = ""
    var signature: String = ""
    var on_trial: Int = 0
}
