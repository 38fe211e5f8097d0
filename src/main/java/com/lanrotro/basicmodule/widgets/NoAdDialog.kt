/*
 * Shows a confirmation dialog built from the dialog_no_ad layout, with its texts, a coloured
 * phrase and click callbacks set through chainable setters. The setters only store values in
 * fields. onCreateView reads them once, fills the TextViews, chooses between the two-button row
 * and a single know button, and wires the clicks. The change methods also update a view that
 * already exists, so they work while the dialog is open.
 */
package com.lanrotro.basicmodule.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class NoAdDialog : DialogFragment() {

    /**
     * An empty text leaves the layout's own text in place, because onCreateView skips empty
     * strings. None of these values are written to arguments or saved state.
     */
    private var tipsText = ""
    private var contentText = ""
    private var notifyText = ""
    private var positiveText = ""
    private var negativeText = ""

    /**
     * Phrase to colour inside contentText. Only its first occurrence is coloured, and it has no
     * effect when contentText is empty.
     */
    private var redText = ""

    private var isShowTips = true
    /**
     * When true, the two-button row is hidden and the know button replaces it, labelled with
     * positiveText if that is set.
     */
    private var isShowOnlyButton = false

    /**
     * Goes to the same notify view as notifyText but never makes it visible. When both are set,
     * notifyText is applied later and wins.
     */
    private var hintText = ""

    /**
     * These stay null until onCreateView runs, which is why the change methods use safe calls.
     */
    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mTvKnow: TextView? = null
    private var mTvNotify: TextView? = null

    private var onPositiveClickListener: OnPositiveClickListener? = null

    private var onNegativeClickListener: OnNegativeClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 设置背景样式
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the dialog that DialogFragment has already created. Clearing its window background
        // means only the inflated layout's own background is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_no_ad, container, false)

        mTvTips = view.findViewById(R.id.tv_tips)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mTvKnow = view.findViewById(R.id.tv_know)
        mTvNotify = view.findViewById(R.id.tv_notify)

        if (!TextUtils.isEmpty(tipsText)) {
            mTvTips?.text = tipsText
        }

        if (!TextUtils.isEmpty(contentText)) {
            val sp = SpannableString(contentText)
            if (!TextUtils.isEmpty(redText)) {
                // Only highlight when the red text actually occurs in the content
                val redStart = contentText.indexOf(redText)
                if (redStart >= 0) {
                    // For content "Watch 2 ads" with red text "2 ads", indexOf returns 6, so the
                    // span covers indices 6 up to 11, exclusive.
                    sp.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_19D4BC)),
                        redStart,
                        redStart + redText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            mTvContent?.text = sp
        }

        if (!TextUtils.isEmpty(hintText)) {
            mTvNotify?.text = hintText
        }

        if (!TextUtils.isEmpty(positiveText)) {
            mTvPositive?.text = positiveText
        }

        if (!TextUtils.isEmpty(negativeText)) {
            mTvNegative?.text = negativeText
        }

        // This is the only step that switches the notify view to VISIBLE.
        if (!TextUtils.isEmpty(notifyText)) {
            mTvNotify?.text = notifyText
            mTvNotify?.visibility = View.VISIBLE
        }

        if (!isShowTips) {
            mTvTips?.visibility = View.GONE
        }

        // The button layout is chosen only here, so setOnlyShowKnowButton must be called before
        // the view is created to have any effect.
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                mTvKnow?.text = positiveText
            }
        }


        // The dismissal is requested before the positive listener runs. dismissAllowingStateLoss
        // does not throw if the host's state has already been saved.
        mTvKnow?.setOnClickListener {
            dismissAllowingStateLoss()
            if (onPositiveClickListener != null) {
                onPositiveClickListener?.onClick()
            }
        }

        // Unlike the know and negative buttons, this handler does not dismiss, so the dialog stays
        // open after the listener runs.
        mTvPositive?.setOnClickListener {
            if (onPositiveClickListener != null) {
                onPositiveClickListener?.onClick()
            }
        }

        mTvNegative?.setOnClickListener {
            dismissAllowingStateLoss()
            if (onNegativeClickListener != null) {
                onNegativeClickListener?.onClick()
            }
        }

        return view
    }

    /**
     * Returns Unit, so unlike the other setters it cannot be chained.
     */
    fun setOnlyShowKnowButton() {
        isShowOnlyButton = true
    }

    fun hideTips(): NoAdDialog {
        isShowTips = false
        return this
    }

    fun setContentText(text: String): NoAdDialog {
        this.contentText = text
        return this
    }

    fun setRedText(text: String): NoAdDialog {
        this.redText = text
        return this
    }

    fun setHintText(text: String): NoAdDialog {
        this.hintText = text
        return this
    }

    /**
     * Stores the hint and, if the notify view already exists and the text is non-empty, shows it
     * at once. Visibility is not changed.
     */
    fun changeHintText(text: String): NoAdDialog {
        this.hintText = text
        if (!TextUtils.isEmpty(hintText)) {
            mTvNotify?.text = hintText
        }
        return this
    }

    fun setNotifyText(text: String): NoAdDialog {
        this.notifyText = text
        return this
    }

    fun setPositiveText(text: String): NoAdDialog {
        this.positiveText = text
        return this
    }

    /**
     * Updates the positive button live, but not the know button's label in single-button mode.
     */
    fun changePositiveText(text: String): NoAdDialog {
        this.positiveText = text
        if (!TextUtils.isEmpty(positiveText)) {
            mTvPositive?.text = positiveText
        }
        return this
    }

    fun setNegativeText(text: String): NoAdDialog {
        this.negativeText = text
        return this
    }

    fun setTipsText(text: String): NoAdDialog {
        this.tipsText = text
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * Wraps the lambda in an OnNegativeClickListener and replaces any listener set earlier.
     */
    fun setOnNegativeClickListener(l: () -> Unit) {
        onNegativeClickListener = object : OnNegativeClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener
    }

    fun setOnPositiveClickListener(l: () -> Unit) {
        onPositiveClickListener = object : OnPositiveClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    interface OnPositiveClickListener {
        fun onClick()
    }

    interface OnNegativeClickListener {
        fun onClick()
    }
}
