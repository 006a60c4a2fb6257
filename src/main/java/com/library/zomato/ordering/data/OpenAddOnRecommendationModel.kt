package com.library.zomato.ordering.data

/** What the add-on recommendation sheet opens with. */
open class OpenAddOnRecommendationModel
