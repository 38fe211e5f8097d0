/*
 * Second consent prompt built from dialog_agree. The message gets two tappable titles wired to
 * AgreeAgainUserAgreementClick and AgreeAgainPrivacyClick, and the agree button calls
 * mOnAgreeListener before closing.
 */
package com.norsanor.commonmodule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R

/**
 * Second privacy prompt, shown after AgreeDialog was refused. Agreeing reaches the caller through
 * mOnAgreeListener; refusing again closes the activity.
 */
class AgreeAgainDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here; a transparent window lets the layout's own background
        // show alone.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val viewDialog = inflater.inflate(R.layout.dialog_agree, container, false)
        val tvContent = viewDialog.findViewById<TextView>(R.id.tv_content)
        val disagreeButton = viewDialog.findViewById<TextView>(R.id.tv_disagree)

        val content = "需要您同意《壁纸盒子用户协议》和《壁纸盒子隐私政策》后才能继续使用，若不同意将退出应用。"
        val spannableString = SpannableString(content)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.color_19D4BC)
        // Pairs each bracketed title with its click handler. Each title must appear in content
        // word for word, since indexOf returns -1 otherwise and setSpan rejects it.
        for ((mark, click) in listOf("《壁纸盒子用户协议》" to AgreeAgainUserAgreementClick, "《壁纸盒子隐私政策》" to AgreeAgainPrivacyClick)) {
            // E.g. the first title starts after five characters, so its span runs from 5 to 15;
            // the second starts one character later and runs from 16 to 26.
            val start = content.indexOf(mark)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click.onClick(widget)

                // Replaces the default link look with the resource color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, start, start + mark.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvContent.text = spannableString
        // Without LinkMovementMethod the spans still draw, but taps on them never reach onClick.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        disagreeButton.text = "不同意并退出"
        disagreeButton.setOnClickListener {
            dismiss()
            activity?.finish()
        }
        viewDialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mOnAgreeListener?.agree()
            dismiss()
        }
        return viewDialog
    }

    /**
     * 同意监听
     */
    interface OnAgreeListener {
        fun agree()
    }

    /**
     * Not saved in state: after re-creation it is null, and agreeing only dismisses.
     */
    var mOnAgreeListener: OnAgreeListener? = null
}
