/*
 * A two-row bottom sheet. The report row calls the callback set by setOnReportClick and then
 * dismisses; with no callback set, it only closes. The style is applied in onCreate, before the
 * dialog exists. onStart lays the window out at the bottom, full width, with a slide animation.
 */
package com.selmetra.mod_main.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogReportChoiceBinding

/**
 * Bottom sheet of another user's page: tv_setting (report) runs the callback, tv_cancel only closes.
 */
class ReportChoiceDialog : DialogFragment() {

    private var onReportClick: (() -> Unit)? = null

    fun setOnReportClick(l: () -> Unit) {
        onReportClick = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container without attaching it, because the fragment attaches the
        // returned root itself.
        val binding = DialogReportChoiceBinding.inflate(inflater, container, false)
        binding.tvSetting.setOnClickListener {
            // The callback runs before dismissing, so it sees the dialog still added.
            onReportClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Safe calls: nothing is changed if the dialog or its window is absent.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.slideBottomInOut)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
