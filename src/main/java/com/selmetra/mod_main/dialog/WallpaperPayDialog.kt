/*
 * Shows a bottom-anchored purchase sheet for one wallpaper, offering a full-unlock option and a
 * single-purchase option with prices taken from wallpaperDetailBean. The caller sets
 * wallpaperDetailBean and onItemClick before the view is created, and onViewCreated reads the bean
 * once to fill the two labels. Tapping either label passes 0 or 1 and the bean to onItemClick,
 * then dismisses the dialog. onStart pins the window to the bottom at full width with a slide
 * animation.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.selmetra.mod_main.databinding.DialogWallpaperPayBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperPayDialog : DialogFragment() {
    var wallpaperDetailBean: WallpaperDetailBean? = null
    private lateinit var binding: DialogWallpaperPayBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the shared dialog theme before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet dismisses it without calling onItemClick.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWallpaperPayBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wallpaperDetailBean?.apply {
            // When purchase_type is 2, only the single-purchase option stays visible, though the
            // hidden label still gets its text.
            if (purchase_type == 2) {
                binding.tvBuyMonth.visibility = View.GONE
            }
            binding.tvBuyMonth.text = "免广告，" + vip_amount + "元全部解锁"
            binding.tvBuyOnce.text = "支付" + amount + "元直接购买"
        }
        // Repeated clicks within 600 ms are ignored
        var isSingleClickMonth = false
        binding.tvBuyMonth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClickMonth) return@launch
                    // Type 0 means the full-unlock label, and the bean is passed as is, so it may
                    // be null.
                    onItemClick?.invoke(0, wallpaperDetailBean)
                    dismissAllowingStateLoss()
                    isSingleClickMonth = true
                    delay(600)
                    isSingleClickMonth = false
                }
            }
        })

        var isSingleClickOnce = false
        binding.tvBuyOnce.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClickOnce) return@launch
                    // Type 1 means the single-purchase label.
                    onItemClick?.invoke(1, wallpaperDetailBean)
                    dismissAllowingStateLoss()
                    isSingleClickOnce = true
                    delay(600)
                    isSingleClickOnce = false
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog, so the dialog exists here.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.slideBottomInOut)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * This is read at click time, so it may be set at any point before a tap, and when it is null
     * a tap only dismisses the dialog.
     */
    var onItemClick: ((type: Int, wallpaperDetailBean: WallpaperDetailBean?) -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
