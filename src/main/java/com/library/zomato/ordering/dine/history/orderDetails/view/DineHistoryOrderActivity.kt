/*
 * Builds a bare frame in code that holds only a back view. The view's click listener is set before
 * the view is added and the content is shown.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.sideProfile.TaggedClickListener

/** A past dine-in order; its back button goes back. */
class DineHistoryOrderActivity : AppCompatActivity() {

    /**
     * lateinit, because it is assigned in onCreate; reading it earlier throws.
     */
    lateinit var backButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        backButton = View(this).also { it.setOnClickListener(TaggedClickListener(this, 8)); root.addView(it) }
        setContentView(root)
    }
}
