package com.selmetra.mod_main.bean

/**
 * A like on a list item: the new like state (type) and the item's position in its list.
 */
class RefreshItemBean(val type: Int, val position: Int, val refreshType: Int)
