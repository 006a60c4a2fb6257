package com.zomato.library.mediakit.reviews.writereview.view

import java.io.Serializable

/** What the NPS review page opens with (argument "init_model"): whether it opens scrolled to the review box. */
data class NpsReviewPageInitModel(val scrollToReview: Boolean = false) : Serializable
