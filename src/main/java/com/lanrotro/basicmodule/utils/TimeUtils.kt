package com.lanrotro.basicmodule.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** The day of [millis] as "yyyy-MM-dd": the key under which per-day counts are stored. */
    fun getStrTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

    /** [seconds] left as "HH:mm:ss", preceded by "N天" when a day or more is left. */
    fun getCountDown(seconds: Long): String {
        val days = seconds / 86400
        val time = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
        return if (days > 0) "${days}天$time" else time
    }
}
