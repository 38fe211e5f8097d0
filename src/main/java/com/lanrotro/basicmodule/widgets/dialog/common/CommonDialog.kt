/*
 * Shows a confirmation dialog built from the dialog_common layout, configured by chainable setters
 * that store texts and listeners before the dialog is shown. onCreateView reads those fields once,
 * fills the TextViews, chooses between the two-button row and a single know button, and wires the
 * clicks. Every button dismisses the dialog before calling its listener. Setting a value after the
 * view exists has no visible effect, because nothing pushes it into the views later.
 */
package com.lanrotro.basicmodule.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class CommonDialog : DialogFragment() {

    /**
     * An empty text leaves the layout's own text, because onCreateView skips empty strings. These
     * values live only in this instance and are not saved.
     */
    private var tipsText = ""
    private var contentText = ""
    private var notifyText = ""
    private var positiveText = ""
    private var negativeText = ""

    private var isShowTips = true
    /**
     * When true, the know button replaces the two-button row and takes positiveText as its label
     * if that is set.
     */
    private var isShowOnlyButton = false

    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mTvKnow: TextView? = null
    private var mTvNotify: TextView? = null

    /**
     * Shared by the positive and know buttons. Null means a click only dismisses.
     */
    private var onPositiveClickListener: OnPositiveClickListener? = null

    private var onNegativeClickListener: OnNegativeClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 设置背景样式
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Relies on the dialog DialogFragment has already created. A transparent window background
        // leaves only the layout's own background visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_common, container, false)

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
            mTvContent?.text = contentText
        }

        if (!TextUtils.isEmpty(positiveText)) {
            mTvPositive?.text = positiveText
        }

        if (!TextUtils.isEmpty(negativeText)) {
            mTvNegative?.text = negativeText
        }

        // The notify view becomes visible only when notifyText is non-empty. Otherwise it keeps
        // its visibility from the layout.
        if (!TextUtils.isEmpty(notifyText)) {
            mTvNotify?.text = notifyText
            mTvNotify?.visibility = View.VISIBLE
        }

        if (!isShowTips) {
            mTvTips?.visibility = View.GONE
        }

        // The button layout is decided only here, so setOnlyShowKnowButton has to be called before
        // the dialog is shown.
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                mTvKnow?.text = positiveText
            }
        }


        mTvKnow?.setOnClickListener {
            dismissAllowingStateLoss()
            if (onPositiveClickListener != null) {
                onPositiveClickListener?.onClick()
            }
        }

        // Dismissal is requested before the listener runs. dismissAllowingStateLoss does not throw
        // if the host's state has already been saved.
        mTvPositive?.setOnClickListener {
            dismissAllowingStateLoss()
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

    fun hideTips(): CommonDialog {
        isShowTips = false
        return this
    }

    fun setContentText(text: String): CommonDialog {
        this.contentText = text
        return this
    }

    fun setNotifyText(text: String): CommonDialog {
        this.notifyText = text
        return this
    }

    fun setPositiveText(text: String): CommonDialog {
        this.positiveText = text
        return this
    }

    fun setNegativeText(text: String): CommonDialog {
        this.negativeText = text
        return this
    }

    fun setTipsText(text: String): CommonDialog {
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

    /**
     * Wraps the lambda in an OnPositiveClickListener, which both the positive and know buttons
     * call.
     */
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
