package com.zomato.reviewsFeed.obp

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page that hosts review lists and hears when their reviews load. */
interface FeedHost {
    fun onReviewsLoaded(reviews: List<UniversalRvData>?, button: ButtonData?)
}
