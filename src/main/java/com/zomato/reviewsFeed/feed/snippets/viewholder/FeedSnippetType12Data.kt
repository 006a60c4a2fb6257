package com.zomato.reviewsFeed.feed.snippets.viewholder


/** A type-12 feed post (a review): its text, with its tracking rows. */
data class FeedSnippetType12Data(val postId: String? = null, val feedPostTrackingDataList: List<Any>? = null, val text: String? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
