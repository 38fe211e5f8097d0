/*
 * Report-reason dialog. A radio group keeps type in step with the checked button. Confirm passes
 * type to the callback and dismisses, while the negative button only dismisses. Each button has
 * its own 600 ms guard on the main thread, so a double tap fires at most one callback. Touching
 * outside also closes it, without the callback.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.selmetra.mod_main.databinding.DialogReportBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 壁纸举报: the reason is 1 (rb_1) or 2 (rb_2); confirm hands it to the callback and closes.
 */
class ReportDialog : DialogFragment() {
    private var onConfirmClick: ((Int) -> Unit)? = null

    private lateinit var binding: DialogReportBinding

    var wallpaperDetailBean: WallpaperDetailBean? = null

    /**
     * Starts at 1 to match rb_1, which onViewCreated checks by default.
     */
    private var type: Int = 1

    fun setOnConfirmClick(l: (Int) -> Unit) {
        onConfirmClick = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReportBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked before the listener is attached, so this initial check does not go through it.
        binding.rb1.isChecked = true
        // Any id other than rb_2, including -1 when nothing is checked, maps to 1.
        binding.rgGroup.setOnCheckedChangeListener { _, checkedId ->
            type = if (checkedId == com.selmetra.mod_main.R.id.rb_2) 2 else 1
        }
        // Repeated clicks within 600 ms are ignored
        var isNegativeSingleClick = false
        binding.tvNegative.setOnClickListener {
            MainScope().launch {
                if (isNegativeSingleClick) return@launch
                dismissAllowingStateLoss()
                isNegativeSingleClick = true
                delay(600L)
                isNegativeSingleClick = false
            }
        }
        var isPositiveSingleClick = false
        binding.tvPositive.setOnClickListener {
            MainScope().launch {
                if (isPositiveSingleClick) return@launch
                // The flag is set before delay suspends, so a second tap launched in the meantime
                // returns at the check above.
                onConfirmClick?.invoke(type)
                dismissAllowingStateLoss()
                isPositiveSingleClick = true
                delay(600L)
                isPositiveSingleClick = false
            }
        }
    }
}
