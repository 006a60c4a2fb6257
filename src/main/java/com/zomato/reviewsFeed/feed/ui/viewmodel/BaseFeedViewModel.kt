/*
 * Exposes three LiveData fields and, for the ViewModel's whole lifetime, keeps two observers
 * registered on the app's EventBus, one per event name in the companion. They are registered in
 * init and unregistered in onCleared, so the bus stops holding them once the ViewModel is cleared.
 */
package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import com.zomato.reviewsFeed.feed.models.FeedActionPayload
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload

/** A feed's state; it hears comment deletions posted on the event bus. */
open class BaseFeedViewModel : ViewModel() {

    val deleteCommentPayload = MutableLiveData<DeleteCommentPayload>()
    val errorMessage = MutableLiveData<String>()
    val feedActionPayload = MutableLiveData<FeedActionPayload>()

    /**
     * Both observers are built with this ViewModel as target and cast so they fit the bus's
     * Observer<BusEvent> type.
     */
    @Suppress("UNCHECKED_CAST")
    private val deleteCommentObserver = SecondaryMultiTargetObserver(this, 3) as Observer<BusEvent>

    @Suppress("UNCHECKED_CAST")
    private val feedActionObserver = MultiTargetObserver(this, 3) as Observer<BusEvent>

    init {
        EventBus.register(DELETE_COMMENT_EVENT, deleteCommentObserver)
        EventBus.register(FEED_ACTION_EVENT, feedActionObserver)
    }

    override fun onCleared() {
        // The same instances registered in init are passed back here.
        EventBus.unregister(DELETE_COMMENT_EVENT, deleteCommentObserver)
        EventBus.unregister(FEED_ACTION_EVENT, feedActionObserver)
        super.onCleared()
    }

    companion object {
        const val DELETE_COMMENT_EVENT = "delete_comment"
        /**
         * BaseFeedPostFragment posts under this key after a successful action call.
         */
        const val FEED_ACTION_EVENT = "feed_action"
    }
}
