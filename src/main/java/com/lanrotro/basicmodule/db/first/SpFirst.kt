/*
 * Stores the agreement flag in the "sp_first" preferences; it reads false until saveIKnow(true).
 */
package com.lanrotro.basicmodule.db.first

import android.content.Context
import com.lanrotro.basicmodule.base.app.ApplicationHelper

/**
 * Whether the user has accepted the privacy agreement.
 */
object SpFirst {

    private const val KEY_I_KNOW = "i_know"

    /**
     * Fetched at each access, so it follows ApplicationHelper.context.
     */
    private val sp get() = ApplicationHelper.context.getSharedPreferences("sp_first", Context.MODE_PRIVATE)

    fun saveIKnow(value: Boolean) {
        sp.edit().putBoolean(KEY_I_KNOW, value).apply()
    }

    fun isIKnow(): Boolean = sp.getBoolean(KEY_I_KNOW, false)
}
