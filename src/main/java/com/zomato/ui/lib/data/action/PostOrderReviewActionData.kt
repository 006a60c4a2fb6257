package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Asks for a review of an order; [postbackParams] go back with the review. */
class PostOrderReviewActionData(val postbackParams: String? = null) : Serializable
