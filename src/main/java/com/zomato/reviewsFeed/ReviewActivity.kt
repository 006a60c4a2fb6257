package com.zomato.reviewsFeed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** A restaurant review page: the reviews feed ([com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment]); its loading shimmer goes once the review is shown. */
class ReviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shimmer = ShimmerView(this).apply { id = R.id.res_shimmer_layout }
        val backButton = android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@ReviewActivity, 21)) }
        val feed = FrameLayout(this).apply { id = R.id.review_feed_container }
        setContentView(FrameLayout(this).apply { addView(com.zomato.ui.atomiclib.utils.column(feed, reviewsButton, fill = feed), -1, -1); addView(shimmer); addView(backButton, -2, -2) })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.review_feed_container, com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment()).commitNow()
        }
        window.decorView.post(t(this, 17))
    }

    /** The button under the loaded reviews; hidden until they come with one. */
    val reviewsButton: android.widget.Button by lazy { android.widget.Button(this).apply { visibility = android.view.View.GONE } }

    /** Shows [data] as the button under the reviews; its tap follows the button's action. */
    fun showReviewsButton(data: com.zomato.ui.atomiclib.data.button.ButtonData?) {
        reviewsButton.visibility = if (data == null) android.view.View.GONE else android.view.View.VISIBLE
        data ?: return
        reviewsButton.text = data.text
        reviewsButton.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(8, this, data))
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
