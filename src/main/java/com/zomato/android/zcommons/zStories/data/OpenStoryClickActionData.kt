package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** A story snippet's action: opens the story, fetched with [postBody]. */
class OpenStoryClickActionData(val postBody: String? = null) : Serializable
