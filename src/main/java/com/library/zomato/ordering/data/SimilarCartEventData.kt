package com.library.zomato.ordering.data

/** A cart event of a similar restaurant. */
open class SimilarCartEventData
