package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** The stories fetched for the home page: one collection per story. */
class ZStoriesResponseData(val storyCollections: List<ZStoryCollection>? = null) : Serializable

/** One story's pages, by the story's id. */
class ZStoryCollection(val id: String? = null, val pages: List<ZStoryPage>? = null) : Serializable

/** A page of a story: its [type] (3 to 6) picks the page, with that type's data. */
class ZStoryPage(val type: Int? = null, val type3Data: ZStoryType3Data? = null, val type4Data: ZStoryType4Data? = null) : Serializable
