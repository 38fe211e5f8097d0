/*
 * Collects up to five typed text tags, shows them in a wrapping flexbox list and hands them to
 * onCloseClick when the close icon is tapped. onCreateView creates the binding, and onViewCreated
 * and onDismiss depend on it. onViewCreated wires the adapter, the add button and the close
 * button, then shows the keyboard after 500 ms. onDismiss hides the keyboard again.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selmetra.mod_main.databinding.DialogSendTagBinding
import com.selmetra.mod_main.dialog.adapter.SendTagAdapter
import com.lanrotro.basicmodule.ktx.hideKeyBoard
import com.lanrotro.basicmodule.ktx.showKeyBoard
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendTagDialog : DialogFragment() {
    private lateinit var binding: DialogSendTagBinding

    /**
     * 关闭时回调，传入已添加的标签
     */
    var onCloseClick: ((list: ArrayList<String>) -> Unit)? = null
    private lateinit var tagAdapter: SendTagAdapter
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
        // The transparent window background leaves only the layout's own background visible.
        // setCancelable(false) stops the back key from cancelling the dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(false)
        binding = DialogSendTagBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagAdapter = SendTagAdapter()
        // Row direction with wrapping lays tags out left to right and starts a new line when a row
        // is full.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW;
        manager.flexWrap = FlexWrap.WRAP;
        //设置侧轴对齐方式
        manager.alignItems = AlignItems.CENTER;
        manager.justifyContent = JustifyContent.FLEX_START;
        binding.rvTag.apply {
            adapter = tagAdapter
            layoutManager = manager
        }

        /**
         * 添加标签
         */
        binding.tvAdd.setOnClickListener {
            val eText = binding.etContent.text.toString()

            when {
                // Empty input is rejected before the count is checked. Whitespace-only text is not
                // empty, so it is accepted.
                eText.isEmpty() -> {
                    ToastUtil.showToast("标签不能为空")
                }
                // With five tags already present, a sixth is refused and the typed text stays in
                // the field.
                tagAdapter.data.size>=5 -> {
                    ToastUtil.showToast("标签最多只能5个")
                }
                else -> {
                    tagAdapter.addData(eText)
                    // The field is cleared only after a successful add, so rejected text stays in
                    // the field for editing.
                    binding.etContent.setText("")
                }
            }
        }

        // 防重复点击：600ms 内只响应一次
        binding.ivClose.let {
            // This flag is captured by the listener. Coroutines on the main scope read and write
            // it, so a tap within 600 ms of a handled tap returns early.
            var isSingleClick = false
            it.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    // The callback gets the adapter's data list cast to ArrayList before the
                    // dialog is dismissed.
                    onCloseClick?.invoke(tagAdapter.data as ArrayList<String>)
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }

        // Posting with a 500 ms delay runs the keyboard call on the main thread after the dialog
        // window has had time to appear.
        binding.ivClose.postDelayed({

            binding.etContent.showKeyBoard()

        }, 500)
    }


    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard opened for etContent whenever the dialog goes away, not only through
        // the close icon.
        binding.etContent.hideKeyBoard()
        super.onDismiss(dialog)
    }


}
