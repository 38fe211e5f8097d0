/*
 * Builds its whole layout in code, with no XML: a vertical LinearLayout holding the back text
 * above a WebView.
 */
package com.lanrotro.basicmodule.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanrotro.basicmodule.utils.DpAndPx

/**
 * Web page (route /basic_module/H5Activity) that loads its "url" extra, under a back button.
 */
class H5Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val back = TextView(this).apply {
            text = "返回"
            // 16dp is converted to pixels and used on all four sides, so the tap area reaches past
            // the text.
            val padding = DpAndPx.dip2px(16f)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { finish() }
        }
        val webView = WebView(this).apply {
            // Links open inside this page, not in a browser.
            webViewClient = WebViewClient()
            // orEmpty turns a missing extra into an empty string, so loadUrl still gets a non-null
            // argument.
            loadUrl(intent.getStringExtra("url").orEmpty())
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            // A height of 0 with weight 1 gives the WebView all the height left under the back
            // text.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
