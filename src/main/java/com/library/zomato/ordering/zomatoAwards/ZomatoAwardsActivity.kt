/*
 * Hosts the awards fragment in a frame below a close icon. The fragment is created only on a fresh
 * start. The frame's generated id is saved, so after recreation the restored fragment finds its
 * container under the same id.
 */
package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/** The awards page: the awards under a close icon that finishes it. */
class ZomatoAwardsActivity : AppCompatActivity() {
    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        // Clicks go to DispatchingClickListener, built with this activity and the code 21.
        close.setOnClickListener(DispatchingClickListener(this, 21))
        containerId = savedInstanceState?.getInt("container_id") ?: 0
        // Zero means no id was saved. generateViewId never returns zero.
        if (containerId == 0) containerId = android.view.View.generateViewId()
        val page = android.widget.FrameLayout(this).apply { id = containerId }
        setContentView(com.zomato.ui.atomiclib.utils.column(close, page, fill = page))
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction().replace(page.id, ZomatoAwardsFragment(), "ZomatoAwardsFragment").commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }
}
