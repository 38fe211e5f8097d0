package com.lanrotro.basicmodule.bean

import java.io.Serializable

/**
 * A pay channel's entry in the pay config: show == 1 offers it.
 */
class AliPayBean : Serializable {
    var show: Int = 0
}
