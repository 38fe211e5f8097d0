package com.elletra.mod_vip.bean

import com.google.gson.annotations.SerializedName

/**
 * WeChat's pay parameters; the package value comes as "package".
 */
class WechatPayArrayBean {
    var appid: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var timestamp: String = ""
    var noncestr: String = ""
    @SerializedName("package")
    var packageName: String = ""
    var sign: String = ""
}
