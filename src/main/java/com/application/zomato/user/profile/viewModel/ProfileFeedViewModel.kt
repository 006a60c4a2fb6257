package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/** The profile's feed: a review row's tap opens the review. */
class ProfileFeedViewModel : ViewModel() {

    /** Hears a tap on a review row. */
    interface ReviewItemListener {
        fun onReviewClicked(review: Serializable?)
    }

    /** The review last opened from the feed. */
    val openReviewLD = MutableLiveData<Serializable?>()

    /** The feed's rows hand their taps to the view model. */
    val reviewItemListener = object : ReviewItemListener {
        override fun onReviewClicked(review: Serializable?) {
            openReviewLD.value = review
        }
    }
}
