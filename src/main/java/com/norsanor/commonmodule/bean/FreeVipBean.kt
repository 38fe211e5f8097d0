/*
 * Serializable holder for a day string, a count, and a total defaulting to 5.
 */
package com.norsanor.commonmodule.bean

import java.io.Serializable

class FreeVipBean : Serializable {
    var day: String = ""
    var num: Int = 0
    var all: Int = 5
}
