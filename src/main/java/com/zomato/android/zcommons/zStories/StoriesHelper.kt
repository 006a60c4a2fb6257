package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** Keeps the story cards of a list in step with the stories the user opened. */
object StoriesHelper {

    /** The [com.zomato.commons.events.EventBus] key of a story opened; the event's data is the story id. */
    object StoryClickedEventKey

    /**
     * Sets the card of [storyId] (a row of [adapter], or a card inside one of its horizontal rows) to [status]
     * and redraws its row; with [refreshAll] the whole list is redrawn.
     */
    @JvmStatic
    fun updateStoryStatus(adapter: UniversalAdapter, status: ProgressiveImageView.Status, storyId: String?, refreshAll: Boolean) {
        storyId ?: return
        for ((index, item) in adapter.dataList.withIndex()) {
            val cards = (item as? HorizontalListHolder)?.horizontalListItems
                ?: (item as? HorizontalListItemsProvider)?.horizontalListItems ?: listOf(item)
            val card = cards.firstOrNull { it is V2ImageTextSnippetDataType17 && it.id == storyId } as? V2ImageTextSnippetDataType17 ?: continue
            val imageData = card.progressiveImageData ?: ProgressiveImageData().also { card.progressiveImageData = it }
            imageData.loadingState = status
            if (refreshAll) adapter.notifyDataSetChanged() else adapter.notifyItemChanged(index)
            return
        }
    }
}
