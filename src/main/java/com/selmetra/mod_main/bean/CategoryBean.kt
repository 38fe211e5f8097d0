/*
 * A category's id, name and cover, which may be null.
 */
package com.selmetra.mod_main.bean

class CategoryBean {
    var id: Int = 0
    var name: String = ""
    var cover: String? = null
}
