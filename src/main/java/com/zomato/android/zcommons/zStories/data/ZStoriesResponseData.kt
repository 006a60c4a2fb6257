package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** The stories fetched for the home page: one collection per story. */
class ZStoriesResponseData(val storyCollections: List<ZStoryCollection>? = null) : Serializable

/** One story's pages, by the story's id. */
class ZStoryCollection(val id: String? = null) : Serializable
