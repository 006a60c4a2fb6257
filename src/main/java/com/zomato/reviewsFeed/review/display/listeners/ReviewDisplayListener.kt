package com.zomato.reviewsFeed.review.display.listeners

/** Implemented by the host of the review display: it is told the id of the review shown. */
interface ReviewDisplayListener {
    fun onReviewIdReceived(reviewId: String)
}
