package com.elletra.mod_vip.bean

/**
 * The parameters PayHelper hands to the WeChat pay request.
 */
class WechatPayRequest(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val packageName: String,
    val sign: String
)
