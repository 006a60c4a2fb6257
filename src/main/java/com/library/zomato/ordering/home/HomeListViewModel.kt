package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** The home list's state; a pull to refresh asks for the list again. */
class HomeListViewModel : ViewModel() {

    val reloadRequests = MutableLiveData<Unit>()

    /** The stories of the home story line, in the order shown. */
    private val zStories = ArrayList<V2ImageTextSnippetDataType17>()

    /** The story last tapped, and its stories as they are fetched: (story id, stories) in a resource. */
    var clickedZStoryId: String? = null
    val zStoriesResourceLD = MutableLiveData<com.zomato.commons.network.Resource<Pair<String?, com.zomato.android.zcommons.zStories.data.ZStoriesResponseData?>>>()

    fun getZStories(): ArrayList<V2ImageTextSnippetDataType17> = zStories

    /** Set when the user comes back from watching stories: the story line is reordered by what was seen. */
    val storiesSeenLD = MutableLiveData<Unit>()

    /**
     * Fills [sortedList] with [stories]: the unseen ones first, in their order, then the ones whose ids are in
     * [seenIds] ("#"-separated), in the stored order.
     */
    fun swapAndUpdateZStoryLine(sortedList: MutableList<V2ImageTextSnippetDataType17>, seenIds: String, stories: List<V2ImageTextSnippetDataType17>) {
        val ids = seenIds.split("#")
        sortedList.addAll(stories.filter { it.id !in ids })
        ids.forEach { id -> stories.find { it.id == id }?.let { sortedList.add(it) } }
    }

    /** Fires when the item held back on first show is to appear. */
    val showItemWithDelayLD = MutableLiveData<Unit>()

    fun triggerShowItemWithDelay() {
        showItemWithDelayLD.value = Unit
    }

    fun onPullToRefresh() {
        reloadRequests.value = Unit
    }
}
