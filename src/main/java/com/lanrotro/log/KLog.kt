/*
 * Wraps android.util.Log: e logs under the fixed KLog tag, debug under the caller's tag.
 */
package com.lanrotro.log

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
