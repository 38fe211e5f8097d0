/*
 * Holds one status integer, which is zero until assigned.
 */
package com.selmetra.mod_main.bean

class VipSwitch {
    var status: Int = 0
}
