package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.activities.DispatchClickListener
import androidx.appcompat.app.AppCompatActivity

/** Shows a web page in the app, under its title. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TITLE)
        val webView = WebView(this)
        val back = ImageView(this)
        back.setOnClickListener(DispatchClickListener(this, 18))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            addView(webView)
        })
        intent.getStringExtra(URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"

        @JvmStatic
        fun createIntent(context: Context, title: String?, url: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(TITLE, title).putExtra(URL, url)
    }
}
