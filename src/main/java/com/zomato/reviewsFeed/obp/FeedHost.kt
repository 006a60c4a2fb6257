package com.zomato.reviewsFeed.obp

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page hosting the reviews: it takes the loaded reviews and the button under them. */
interface FeedHost {
    fun onReviewsLoaded(reviews: List<UniversalRvData>?, button: ButtonData?)
}
