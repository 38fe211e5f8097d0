/*
 * A bean with a single integer status, 0 until assigned.
 */
package com.norsanor.commonmodule.bean

class MaskSwitch {
    var status: Int = 0
}
