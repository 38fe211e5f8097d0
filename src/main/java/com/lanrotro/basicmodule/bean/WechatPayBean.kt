package com.lanrotro.basicmodule.bean

import java.io.Serializable

/**
 * WeChat's entry in the pay config: show == 1 offers it.
 */
class WechatPayBean : Serializable {
    var show: Int = 0
}
