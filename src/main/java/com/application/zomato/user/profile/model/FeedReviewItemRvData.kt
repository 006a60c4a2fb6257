package com.application.zomato.user.profile.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A review row of the profile's feed; [review] is the review it shows. */
class FeedReviewItemRvData(val review: Serializable? = null) : UniversalRvData
