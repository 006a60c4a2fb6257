package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

/** The stories the stories screen opens with, and the one shown first. */
class ZStoriesPiggybackWrapper(val stories: List<ZStoryPiggybackData>, val selectedIndex: Int) : Serializable
