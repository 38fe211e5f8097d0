package com.lanrotro.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows dialogs with a commit that also works after the host's state was saved.
 */
object DialogHelper {

    fun show(dialog: DialogFragment, activity: FragmentActivity) {
        show(dialog, activity.supportFragmentManager)
    }

    fun show(dialog: DialogFragment, fragment: Fragment) {
        show(dialog, fragment.childFragmentManager)
    }

    private fun show(dialog: DialogFragment, manager: FragmentManager) {
        manager.beginTransaction().add(dialog, dialog.javaClass.simpleName).commitAllowingStateLoss()
    }
}
