/*
 * Dialog fragment asking the user to accept the user agreement and privacy policy. onCreateView
 * builds the body text as a SpannableString in which the two bracketed titles are tinted and
 * clickable, each routing to the H5 activity with its page. The agree and disagree buttons dismiss
 * the dialog and report the choice to mOnAgreeListener, which the caller sets before showing; when
 * it is null a tap only dismisses.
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
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.router.RouterHelper

class AgreeDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves the inflated layout to supply the visible
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val viewDialog = inflater.inflate(R.layout.dialog_agree, container, false)

        val agreeButton = viewDialog.findViewById<TextView>(R.id.tv_agree)
        val disagreeButton = viewDialog.findViewById<TextView>(R.id.tv_disagree)
        val tvContent = viewDialog.findViewById<TextView>(R.id.tv_content)

        val content = "您可以通过阅读《壁纸盒子用户协议》和《壁纸盒子隐私政策》了解详细信息，未成年人应在监护人陪同下阅读。"
        val spannableString = SpannableString(content)

        // The range runs from the user agreement title's opening bracket up to "和". For example,
        // the title starts at 7 and is 10 characters long, so the span is [7, 17).
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper.build("/basic_module/H5Activity").withString("url", "http://wallpaper.example/?s=V1.Agreement.User").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overriding without calling super drops both the default underline and the
                // default link color, so the ForegroundColorSpan tints below decide the title
                // color.
                ds.isUnderlineText = false
            }
        }, content.indexOf("《壁纸盒子用户协议》"), content.indexOf("和《壁纸盒子隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Range [18, 28): the privacy title starts right after "和" and ends just before "了解详细信息".
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper.build("/basic_module/H5Activity").withString("url", "http://wallpaper.example/?s=V1.Agreement.Privacy").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, content.indexOf("《壁纸盒子隐私政策》"), content.indexOf("了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The end index of 50 equals content's length. If the text is shortened, setSpan throws.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.gray_6e6e6e)), 0, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The two titles get the accent color on top of the gray base, using the same ranges as
        // their click spans.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_19D4BC)), content.indexOf("《壁纸盒子用户协议》"), content.indexOf("和《壁纸盒子隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_19D4BC)), content.indexOf("《壁纸盒子隐私政策》"), content.indexOf("了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvContent.text = spannableString
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        disagreeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // On disagree, the dialog is dismissed before the listener is notified. On agree,
                // the listener runs first.
                dismiss()
                mOnAgreeListener?.onDisagree()
            }
        })

        agreeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mOnAgreeListener?.agree()
                dismiss()
            }
        })

        return viewDialog
    }

    /**
     * 同意监听
     */
    interface OnAgreeListener {

        /**
         * 不同意
         */
        fun onDisagree()

        /**
         * 同意
         */
        fun agree()
    }

    /**
     * Set by the caller. Both buttons call it with a safe call, so a null listener means taps only
     * dismiss.
     */
    var mOnAgreeListener: OnAgreeListener? = null

}
