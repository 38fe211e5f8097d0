/*
 * Author card shown over a wallpaper. onViewCreated fills the avatar, nickname and 来自 line from
 * wallpaperDetailBean, then wires two actions. The avatar and name share one listener that calls
 * onUserInfoClick, and the report text calls onReportClick. Each action runs its callback and then
 * dismisses. The repeat-guard flags are locals of onViewCreated, so a newly created view starts
 * unblocked.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.selmetra.mod_main.databinding.DialogUserInfoBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The author of a wallpaper: avatar, nickname and the category it was posted in. Tapping the
 * avatar or the name opens the author's page; 举报 opens the report. Both close this card.
 */
class UserInfoDialog : DialogFragment() {
    private lateinit var binding: DialogUserInfoBinding

    /** Must be assigned before the view is created; null leaves the card empty. */
    var wallpaperDetailBean: WallpaperDetailBean? = null

    private var onReportClick: (() -> Unit)? = null
    private var onUserInfoClick: (() -> Unit)? = null

    fun setOnReportClick(l: () -> Unit) {
        onReportClick = l
    }

    fun setOnUserInfoClick(l: () -> Unit) {
        onUserInfoClick = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside closes the card without either callback.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserInfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wallpaperDetailBean?.let {
            ImageLoaderUtils.loadRoundImage(
                binding.ivAvatar,
                it.avatar,
                0,
                com.selmetra.mod_main.R.drawable.avatar_default
            )
            binding.tvName.text = it.nickname
            binding.tvFrom.text = "来自：" + it.from
        }
        // Repeated clicks within 600 ms are ignored
        var isUserSingleClick = false
        // One listener and one flag serve both avatar and name, so tapping each within 600 ms
        // counts as a single action.
        val userClick = View.OnClickListener {
            MainScope().launch {
                if (isUserSingleClick) return@launch
                onUserInfoClick?.invoke()
                // The flag is raised after dismissing but before delay suspends, so queued repeat
                // taps still hit the check and return.
                dismissAllowingStateLoss()
                isUserSingleClick = true
                delay(600L)
                isUserSingleClick = false
            }
        }
        binding.ivAvatar.setOnClickListener(userClick)
        binding.tvName.setOnClickListener(userClick)
        // The report action has its own flag, so a user tap does not block a report tap, and the
        // reverse also holds.
        var isReportSingleClick = false
        binding.tvReport.setOnClickListener {
            MainScope().launch {
                if (isReportSingleClick) return@launch
                onReportClick?.invoke()
                dismissAllowingStateLoss()
                isReportSingleClick = true
                delay(600L)
                isReportSingleClick = false
            }
        }
    }
}
