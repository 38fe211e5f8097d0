/*
 * Keeps the keyword list as one JSON string under a single SharedPreferences key.
 */
package com.norsanor.commonmodule.sp

import android.text.TextUtils
import com.norsanor.commonmodule.bean.SearchHistoryInfo
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

object SpSearchHistory {
    private const val KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY"

    /**
     * 搜索历史: an empty SearchHistoryInfo until something is saved.
     */
    var searchHistory: SearchHistoryInfo
        get() {
            val str = SharedPreferencesUtil.getInstance().getString(KEY_SEARCH_HISTORY, "")
            return if (!TextUtils.isEmpty(str)) {
                GsonUtils.fromJson(str, SearchHistoryInfo::class.java)
            } else SearchHistoryInfo()
        }
        set(value) {
            // Every read parses a new object, so edits to it stay unsaved until it is assigned
            // back here.
            SharedPreferencesUtil.getInstance().setString(KEY_SEARCH_HISTORY, GsonUtils.toJson(value))
        }

    fun clear() {
        // Stores an empty string instead of removing the key; the getter reads that as no history.
        SharedPreferencesUtil.getInstance().setString(KEY_SEARCH_HISTORY, "")
    }
}
