/*
 * Shows a bottom-anchored dialog of wallpaper target choices and reports the choice through
 * onItemClick. Each of the four option buttons passes its type code to the callback and then
 * dismisses the dialog, while the cancel button only dismisses it. onStart docks the window to the
 * bottom at full width with a slide animation. Assign the callback before the user taps, because a
 * null callback is skipped silently.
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
import com.selmetra.mod_main.databinding.DialogWallpaperSettingBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 壁纸设置弹窗
 */
class WallpaperSettingDialog : DialogFragment() {
    private lateinit var binding: DialogWallpaperSettingBinding
    /**
     * Type codes passed to onItemClick: lock 0, launcher 1, launcher and lock 2, system 4.
     */
    val TYPE_SETTING_LAUNCHER = 1
    val TYPE_SETTING_LAUNCHER_LOCK = 2
    var TYPE_SETTING_LOCK = 0
        private set
    val TYPE_SETTING_SYSTEM = 4
    val TYPE_DISMISS = 3

    /**
     * Receives the tapped option's type code, and is invoked before the dialog is dismissed.
     */
    var onItemClick: ((type: Int) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the shared DialogStyle theme from the common module before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the window cancels the dialog.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the window's width, height and position are set
        // later in onStart.
        binding = DialogWallpaperSettingBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // each button ignores further taps for 600 ms after one is handled
        var isSingleClickLock =false
        binding.tvSettingLock.setOnClickListener {
            MainScope().launch {
                // The check runs first, so a repeat tap during the lock returns before the
                // callback or the dismiss can run again.
                if(isSingleClickLock) return@launch
                onItemClick?.invoke(TYPE_SETTING_LOCK)
                this@WallpaperSettingDialog.dismissAllowingStateLoss()
                isSingleClickLock =true
                delay(600)
                isSingleClickLock =false
            }
        }

        var isSingleClickHome =false
        binding.tvSettingHome.setOnClickListener {
            MainScope().launch {
                if(isSingleClickHome) return@launch
                onItemClick?.invoke(TYPE_SETTING_LAUNCHER)
                this@WallpaperSettingDialog.dismissAllowingStateLoss()
                isSingleClickHome =true
                delay(600)
                isSingleClickHome =false
            }
        }

        var isSingleClickBoth =false
        binding.tvSettingBoth.setOnClickListener {
            MainScope().launch {
                if(isSingleClickBoth) return@launch
                onItemClick?.invoke(TYPE_SETTING_LAUNCHER_LOCK)
                this@WallpaperSettingDialog.dismissAllowingStateLoss()
                isSingleClickBoth =true
                delay(600)
                isSingleClickBoth =false
            }
        }

        var isSingleClickSystem =false
        binding.tvSettingSystem.setOnClickListener {
            MainScope().launch {
                if(isSingleClickSystem) return@launch
                onItemClick?.invoke(TYPE_SETTING_SYSTEM)
                this@WallpaperSettingDialog.dismissAllowingStateLoss()
                isSingleClickSystem =true
                delay(600)
                isSingleClickSystem =false
            }
        }


        var isSingleClickCancel =false
        // Cancel uses the same tap lock but reports no type code.
        binding.tvCancel.setOnClickListener {
            MainScope().launch {
                if(isSingleClickCancel) return@launch
                this@WallpaperSettingDialog.dismissAllowingStateLoss()
                isSingleClickCancel =true
                delay(600)
                isSingleClickCancel =false
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog, so the dialog exists here, but the window is still
        // null-checked.
        dialog!!.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.slideBottomInOut)
            // Spans the full screen width, and the height wraps the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
    /**
     * Only calls through to the superclass; it adds no handling of its own.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
