package com.norsanor.commonmodule.bean

/**
 * One ad position from the ad switch: number is the position, show == 1 turns it on.
 */
class AdBean {
    var number: Int = 0
    var show: Int = 0
}
