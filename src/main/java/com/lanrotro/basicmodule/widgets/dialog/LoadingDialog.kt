/*
 * Shows an indeterminate ProgressBar as the dialog's only content.
 */
package com.lanrotro.basicmodule.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A spinner shown while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only taps outside are ignored; back still cancels, because cancelable keeps its default.
        setCanceledOnTouchOutside(false)
        setContentView(ProgressBar(context))
    }
}
