package com.norsanor.commonmodule.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The selected tab's text in view_main_tab. No font asset ships, so it draws with the default
 * typeface.
 */
class FontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
