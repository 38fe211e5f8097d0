/*
 * Shows a dialog where the user picks one of five report reasons from a radio group, then confirms
 * or cancels. Each radio button id maps to a reason code from 1 to 5, held in type. Confirm passes
 * that code to onConfirmClick and then dismisses the dialog, while cancel only dismisses it. After
 * a handled tap, both buttons ignore further taps for 600 ms.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.selmetra.mod_main.databinding.DialogReportUserBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description 用户举报
 */
class ReportUserDialog: DialogFragment() {
    //点击确认的回调
    var onConfirmClick: ((Int) -> Unit)? = null

    private lateinit var binding: DialogReportUserBinding

    var wallpaperDetailBean: WallpaperDetailBean? = null

    /**
     * Reason code passed to onConfirmClick. It stays 1 until another radio button is checked,
     * which matches rb1 being preselected in onViewCreated.
     */
    var type: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied here because setStyle only affects the dialog if it is called
        // before onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog closes it without invoking onConfirmClick.
        dialog.setCanceledOnTouchOutside(true)
        return  dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogReportUserBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rb1 is checked before the listener is attached, so this line does not change type.
        binding.rb1.isChecked = true
        // A checked id that is not listed leaves type at its previous value.
        binding.rgGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                com.selmetra.mod_main.R.id.rb_1 -> {
                    type = 1
                }
                com.selmetra.mod_main.R.id.rb_2 -> {
                    type = 2
                }
                com.selmetra.mod_main.R.id.rb_3 -> {
                    type = 3
                }
                com.selmetra.mod_main.R.id.rb_4 -> {
                    type = 4
                }
                com.selmetra.mod_main.R.id.rb_5 -> {
                    type = 5
                }
            }
        }
        // Ignore repeated clicks for 600 ms after each handled click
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
                // The callback receives the current code before the dialog closes, for example 3
                // after the third button was chosen.
                onConfirmClick?.invoke(type)
                dismissAllowingStateLoss()
                isPositiveSingleClick = true
                delay(600L)
                isPositiveSingleClick = false
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


}
