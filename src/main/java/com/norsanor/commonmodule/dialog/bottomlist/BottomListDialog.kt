package com.norsanor.commonmodule.dialog.bottomlist

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A list of choices; a tap hands its bean to the click callback and closes the dialog. Like
 * AgreeDialog's listener, the list and callback are not kept across fragment re-creation.
 */
class BottomListDialog : DialogFragment() {
    private var list: ArrayList<BottomListBean> = ArrayList()
    private var clickCallback: ((BottomListBean) -> Unit)? = null

    fun setList(list: ArrayList<BottomListBean>) {
        this.list = list
    }

    fun setClickCallback(callback: (BottomListBean) -> Unit) {
        clickCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(list.map { it.text }.toTypedArray()) { _, which -> clickCallback?.invoke(list[which]) }
            .create()
}
