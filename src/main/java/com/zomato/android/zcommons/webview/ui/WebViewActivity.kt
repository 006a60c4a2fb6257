/*
 * Builds its layout in code: a close image above a frame container. It sets the window title from
 * the intent and adds the web fragment, carrying the intent's url, on first creation. createIntent
 * packs the two extras it reads.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.activities.DispatchClickListener
import androidx.appcompat.app.AppCompatActivity

/** Shows a web page in the app, under its title. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TITLE)
        val back = ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        back.setOnClickListener(DispatchClickListener(this, 18))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            // This id marks the container that the fragment transaction below adds into.
            addView(android.widget.FrameLayout(context).apply { id = android.R.id.tabcontent })
        })
        // The page itself is the web fragment's.
        if (savedInstanceState == null) {
            // Runs only on a fresh start; after recreation the fragment manager restores the
            // existing fragment, and adding again would stack a second page.
            val page = ZPLWebFragment().apply { arguments = Bundle().apply { putString(URL, intent.getStringExtra(URL)) } }
            // commitNow performs the add before onCreate returns.
            supportFragmentManager.beginTransaction().add(android.R.id.tabcontent, page).commitNow()
        }
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"

        @JvmStatic
        fun createIntent(context: Context, title: String?, url: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(TITLE, title).putExtra(URL, url)
    }
}
