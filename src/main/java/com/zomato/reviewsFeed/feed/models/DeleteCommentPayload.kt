package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** The answer to deleting a comment of a feed post; [status] is "success" when it was deleted. */
class DeleteCommentPayload(val status: String? = null, val commentId: String? = null) : Serializable
