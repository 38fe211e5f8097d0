/*
 * The caller sets the title, starting text and listener before showing. onCreateView then reads
 * them once to build the view in code, so later calls change nothing on screen.
 */
package com.lanrotro.basicmodule.widgets.dialog.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.utils.DpAndPx

/**
 * A titled one-line text field with a confirm button, which hands the text to the positive
 * listener; the listener dismisses the dialog when it accepts the text.
 */
class EditDialog : DialogFragment() {

    /**
     * These are plain fields, not saved in state: a dialog re-created by the fragment manager
     * starts with an empty title, empty text and no listener.
     */
    private var title = ""
    private var editText = ""
    private var onPositiveClick: ((String) -> Unit)? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setEditText(text: String) {
        editText = text
    }

    fun setOnPositiveClickListener(listener: (String) -> Unit) {
        onPositiveClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val edit = EditText(context).apply {
            setSingleLine()
            setText(editText)
            // Puts the cursor at the end; e.g. a starting text of "abc" selects index 3.
            setSelection(editText.length)
        }
        val confirm = TextView(context).apply {
            text = "确定"
            setPadding(0, DpAndPx.dip2px(12f), 0, 0)
            // Reads the field at tap time; with no listener set, a tap does nothing.
            setOnClickListener { onPositiveClick?.invoke(edit.text.toString()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = DpAndPx.dip2px(20f)
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title; textSize = 18f })
            addView(edit)
            addView(confirm)
        }
    }
}
