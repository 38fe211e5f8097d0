package com.lanrotro.basicmodule.utils

import android.widget.Toast
import com.lanrotro.basicmodule.base.app.ApplicationHelper

object ToastUtil {

    /** Shows [msg] briefly; an empty or missing message shows nothing. */
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ApplicationHelper.context, msg, Toast.LENGTH_SHORT).show()
    }
}
