/*
 * Stateless singleton click listener that routes to the H5 activity with the privacy policy page,
 * ignoring which view was clicked.
 */
package com.norsanor.commonmodule.dialog

import android.view.View
import com.lanrotro.basicmodule.router.RouterHelper

object AgreeAgainPrivacyClick : View.OnClickListener {
    override fun onClick(view: View?) {
        RouterHelper.build("/basic_module/H5Activity").withString("url", "http://wallpaper.example/?s=V1.Agreement.Privacy").navigation()
    }
}
