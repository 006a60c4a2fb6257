package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** A story handed to the stories screen: its id, how to fetch it, and its collection when already fetched. */
class ZStoryPiggybackData(
    val position: Int,
    val storyId: String,
    val postBody: String?,
    var lockDownStoryData: ZStoryCollection? = null,
) : Serializable
