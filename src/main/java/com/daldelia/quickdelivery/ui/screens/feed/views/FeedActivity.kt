package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.app.FragmentHostActivity
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2

/** The quick-delivery feed; its address bar opens the address selection, its order link the order page, its cart link the cart; the feed list sits below them. */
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
        backButton = android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@FeedActivity, 5)) }
        root.addView(backButton)
        root.addView(addressBar)
        // The order page shows the latest quick-delivery order.
        root.addView(TextView(this).apply {
            setText(R.string.qd_track_order)
            setOnClickListener { FragmentHostActivity.start(this@FeedActivity, CrystalFragmentV2::class.java) }
        })
        // The cart of the order being put together.
        root.addView(TextView(this).apply {
            setText(R.string.qd_cart)
            setOnClickListener { FragmentHostActivity.start(this@FeedActivity, com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment::class.java) }
        })
        root.addView(FrameLayout(this).apply { id = R.id.feed_container })
        setContentView(root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.feed_container, FeedFragment()).commitNow()
        }
    }
}
