package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/** A tag a reviewer can pick. */
class ReviewTagItemData(val id: String? = null, val text: String? = null) : Serializable
