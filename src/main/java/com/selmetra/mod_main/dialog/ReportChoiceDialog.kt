package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogReportChoiceBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet with 举报 (report) and 取消 (cancel); report calls the callback, then closes.
 */
class ReportChoiceDialog : DialogFragment() {
    private lateinit var binding: DialogReportChoiceBinding

    private var onSettingClick: (() -> Unit)? = null

    fun setOnSettingClick(l: () -> Unit) {
        onSettingClick = l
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
        binding = DialogReportChoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeated clicks within 600 ms are ignored
        var isSettingSingleClick = false
        binding.tvSetting.setOnClickListener {
            MainScope().launch {
                if (isSettingSingleClick) return@launch
                onSettingClick?.invoke()
                dismissAllowingStateLoss()
                isSettingSingleClick = true
                delay(600)
                isSettingSingleClick = false
            }
        }
        var isCancelSingleClick = false
        binding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (isCancelSingleClick) return@launch
                dismissAllowingStateLoss()
                isCancelSingleClick = true
                delay(600)
                isCancelSingleClick = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.slideBottomInOut)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
