package com.norsanor.commonmodule.utils

/**
 * Pay channels the server's pay config turns on; both stay off until the config arrives.
 */
object PayConfigManager {
    var showAlipay = false
    var showWechat = false
}
