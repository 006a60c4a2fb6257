package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/** The quick-delivery feed; its address bar opens the address selection. */
class FeedActivity : AppCompatActivity() {

    lateinit var addressBar: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressBar = TextView(this)
        addressBar.setOnClickListener(DispatchingClickListener(this, 8))
        setContentView(addressBar)
    }
}
