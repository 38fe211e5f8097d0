/*
 * Shows a full-screen dialog anchored to the bottom, with four send options over a background
 * image. Each tap reports an integer code through a callback and then closes the dialog. The host
 * sets onItemClick and bgBitmap before the view is created. onViewCreated maps the codes as 0
 * dynamic wallpaper, 1 static wallpaper, 2 avatar and 3 emoji.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogSendBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendDialog : DialogFragment() {
    /**
     * If this is null, tapping an option only dismisses the dialog.
     */
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Read once in onViewCreated, so setting it later does not change the shown background.
     */
    var bgBitmap: Bitmap? = null
    private lateinit var binding: DialogSendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSendBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvAvatar.click {
                onItemClick?.invoke(2)
                // Allowing state loss lets the dismiss go ahead even if a tap lands after the
                // state has been saved.
                dismissAllowingStateLoss()
            }
            tvEmoji.click {
                onItemClick?.invoke(3)
                dismissAllowingStateLoss()
            }
            tvDynamicWallpaper.click {
                onItemClick?.invoke(0)
                dismissAllowingStateLoss()
            }
            tvStaticWallpaper.click {
                onItemClick?.invoke(1)
                dismissAllowingStateLoss()
            }
            ivClose.click {
                dismissAllowingStateLoss()
            }
            Glide.with(requireContext()).load(bgBitmap).into(ivBg)
        }
    }

    /**
     * Sets a click listener that ignores further clicks until [delayMillis] has passed.
     */
    private inline fun View.click(delayMillis: Long = 600L, crossinline action: (View) -> Unit) {
        // Each view's listener captures its own flag, which is set only after the action has run.
        // With the default 600 ms, taps at 0 and 300 ms run the action once, and a tap at 700 ms
        // runs it again.
        var isSingleClick = false
        setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                action(this@click)
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window layout is applied here because the dialog window exists by onStart.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_fade)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
