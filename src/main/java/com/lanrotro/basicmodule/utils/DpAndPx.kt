/*
 * Converts dp to px using the system display density, rounding to the nearest pixel.
 */
package com.lanrotro.basicmodule.utils

import android.content.res.Resources

object DpAndPx {

    fun dip2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Float): Int = dip2px(dp)
}
