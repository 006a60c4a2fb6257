package com.zomato.reviewsFeed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** A restaurant review page; its loading shimmer goes once the review is shown. */
class ReviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shimmer = ShimmerView(this).apply { id = R.id.res_shimmer_layout }
        val backButton = android.widget.ImageView(this).apply { setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@ReviewActivity, 21)) }
        setContentView(FrameLayout(this).apply { addView(shimmer); addView(backButton) })
        window.decorView.post(t(this, 17))
    }

    /** True while the reviews are being loaded. */
    var isLoadingReviews = false
        private set

    /** Starts loading the reviews: the shimmer shows until [onReviewLoaded]. */
    fun loadReviews() {
        isLoadingReviews = true
        findViewById<android.view.View>(R.id.res_shimmer_layout)?.visibility = android.view.View.VISIBLE
    }

    /** The review is shown: the shimmer goes after this frame. */
    fun onReviewLoaded() {
        window.decorView.post(CartActionRunnable(this, 11))
    }
}
