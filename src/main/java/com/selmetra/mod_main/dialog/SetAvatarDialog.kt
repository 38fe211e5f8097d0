/*
 * Shows a bottom-anchored dialog with a setting action and a cancel action. Tapping setting calls
 * onSettingClick and then dismisses the dialog. Tapping cancel only dismisses it. Each button has
 * its own flag and a 600 ms delay on the main coroutine scope, so repeated taps are ignored.
 * onStart sets the window's position, size and animation once the dialog exists.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogSetAvatarBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetAvatarDialog : DialogFragment() {
    private lateinit var binding: DialogSetAvatarBinding

    /**
     * 点击设置时的回调
     */
    var onSettingClick : (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Unlike SendTagDialog, this dialog does not call setCancelable(false), so touching
        // outside it closes it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSetAvatarBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 防重复点击：600ms 内只响应一次
        binding.tvSetting.let {
            // Each button has its own flag. A tap on cancel right after setting is therefore not
            // blocked by the setting button's flag.
            var isSingleClick = false
            it.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    // The callback runs before the dismiss, so the caller reacts while the dialog
                    // is still shown.
                    onSettingClick?.invoke()
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }

        binding.tvCancel.let {
            var isSingleClick = false
            it.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
    }



    /**
     * The window changes happen in onStart because the dialog and its window exist by then.
     * Setting the width to MATCH_PARENT replaces the default dialog width, so the panel spans the
     * screen at the bottom and is only as tall as its content.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        //设置弹窗入场动画
        window?.setWindowAnimations(R.style.slideBottomInOut)
        //设置宽高
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
