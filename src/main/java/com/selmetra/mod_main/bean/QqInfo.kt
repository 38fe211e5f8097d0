package com.selmetra.mod_main.bean

/**
 * The customer service contacts.
 */
class QqInfo {
    var qq: String? = null
    var email: String? = null
}
