/*
 * Builds its layout in code: a frame with a generated id holds a close image and, on a fresh start
 * only, the checkout cart fragment. The fragment is added with commitNow, so it is attached before
 * onCreate returns.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/** Hosts the dine checkout cart under a back arrow that leaves it. */
class DineCheckoutCartActivity : AppCompatActivity() {
    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt("container_id") ?: 0
        // Reusing the saved id keeps the container id the same after recreation, so the fragment
        // that the fragment manager restores finds its container again. 0 means no id was saved,
        // as on a first start.
        if (containerId == 0) containerId = android.view.View.generateViewId()
        val root = FrameLayout(this).apply { id = containerId }
        ImageView(this).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 7))
        setContentView(root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(root.id, DineCheckoutCartFragment(), "DineCheckoutCartFragment").commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }
}
