/*
 * Bottom sheet that shows categories as wrapping chips. When its close button is tapped, it passes
 * the adapter's selected category to the callback and then dismisses. The caller sets the list and
 * the callback on the instance. onStart pins the window to the bottom at full width with a slide
 * animation, and touching outside also closes it, without the callback.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.databinding.DialogChooseCategoryBinding
import com.selmetra.mod_main.dialog.adapter.SendCategoryChooseAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 选择分类：关闭时回调当前选中的分类
 */
class ChooseCategoryDialog : DialogFragment() {
    private lateinit var binding: DialogChooseCategoryBinding
    /**
     * Created with the fragment, so setCategoryList can fill it before the dialog is shown or its
     * view exists.
     */
    private val categoryAdapter = SendCategoryChooseAdapter()

    /**
     * 关闭时回调，传入选中的分类；列表为空时不回调
     */
    private var onCloseClick: ((CategoryBean) -> Unit)? = null

    fun setOnCloseClick(l: (CategoryBean) -> Unit) {
        onCloseClick = l
    }

    fun setCategoryList(list: ArrayList<CategoryBean>) {
        categoryAdapter.setList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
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
        binding = DialogChooseCategoryBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows that wrap onto new lines, items packed from the start and centred vertically, so
        // categories of any name length flow like tags.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.CENTER
        manager.justifyContent = JustifyContent.FLEX_START
        binding.rvCategory.apply {
            adapter = categoryAdapter
            layoutManager = manager
        }

        // 防重复点击：600ms 内只响应一次
        var isSingleClick = false
        binding.ivClose.setOnClickListener {
            // The launched block runs on the main thread. The flag is set before delay suspends,
            // so a second tap launched meanwhile returns at the check.
            MainScope().launch {
                if (isSingleClick) return@launch
                // getOrNull turns any selectedPos outside the list, for example on an empty list,
                // into no callback, while the dialog still closes.
                categoryAdapter.data.getOrNull(categoryAdapter.selectedPos)?.let { onCloseClick?.invoke(it) }
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bottom-anchored and full screen width, with height following the content.
        dialog!!.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.slideBottomInOut)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
