package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.ViewModel
import java.io.Serializable

/** A user's reviews on their profile; each review snippet's tap opens that review. */
class ProfileReviewsViewModel : ViewModel() {
    interface Interaction {
        fun onReviewSnippetClicked(position: Int, reviewData: ReviewData?)
    }

    class ReviewData(val reviewId: String? = null) : Serializable

    /** A review row on the profile: the review it shows and its place in the list. */
    class ReviewSnippet(val reviewData: ReviewData?, val position: Int = 0)

    /** Hears taps on one review snippet ([owner]) and hands them to the interaction. */
    class ReviewSnippetListener(val owner: ReviewSnippet, val interaction: Interaction?)

    val reviews = ArrayList<ReviewSnippet>()
}
