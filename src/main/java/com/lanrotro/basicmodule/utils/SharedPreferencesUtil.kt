package com.lanrotro.basicmodule.utils

import android.content.Context
import com.lanrotro.basicmodule.base.app.ApplicationHelper

/**
 * The app's shared preferences.
 */
class SharedPreferencesUtil private constructor() {

    /** Looked up at each use: the application (and, under tests, its storage) may be a new one. */
    private val sp get() = ApplicationHelper.context.getSharedPreferences("app", Context.MODE_PRIVATE)

    fun setString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String, def: String): String? = sp.getString(key, def)

    companion object {
        private val instance = SharedPreferencesUtil()

        fun getInstance(): SharedPreferencesUtil = instance
    }
}
