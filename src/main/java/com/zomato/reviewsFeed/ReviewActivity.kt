package com.zomato.reviewsFeed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** A restaurant review page; its loading shimmer goes once the review is shown. */
class ReviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shimmer = ShimmerView(this).apply { id = R.id.res_shimmer_layout }
        setContentView(FrameLayout(this).apply { addView(shimmer) })
    }

    /** The review is shown: the shimmer goes after this frame. */
    fun onReviewLoaded() {
        window.decorView.post(CartActionRunnable(this, 11))
    }
}
