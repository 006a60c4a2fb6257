package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.faq.views.DispatchingClickListener

/** The quick-delivery feed; its address bar opens the address selection, the feed list sits below it. */
class FeedActivity : AppCompatActivity(), com.daldelia.quickdelivery.common.ToolbarCallback {

    lateinit var addressBar: TextView
    lateinit var backButton: android.view.View

    /** The toolbar's back arrow leaves the feed. */
    override fun onBackClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressBar = TextView(this)
        addressBar.setOnClickListener(DispatchingClickListener(this, 8))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        backButton = android.widget.ImageView(this).apply { setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@FeedActivity, 5)) }
        root.addView(backButton)
        root.addView(addressBar)
        root.addView(FrameLayout(this).apply { id = R.id.feed_container })
        setContentView(root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.feed_container, FeedFragment()).commitNow()
        }
    }
}
