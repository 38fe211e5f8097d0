package com.norsanor.commonmodule.dialog.bottomlist

/**
 * One row of BottomListDialog: the text shown and the value handed to the click callback.
 */
class BottomListBean(val text: String, val value: Int)
