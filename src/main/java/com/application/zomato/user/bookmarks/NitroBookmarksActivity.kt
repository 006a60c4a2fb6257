/*
 * Shows the bookmarks screen, while NitroBookmarksViewModel does the list loading. Bookmark status
 * events from the app's bus are turned into bookmarkChangedLD values, and an observer tied to this
 * activity's lifecycle receives them. The bus listener is registered in onCreate and removed in
 * onDestroy.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The user's bookmarks; when a bookmark changes elsewhere, the list loads again. */
class NitroBookmarksActivity : AppCompatActivity() {

    /**
     * Typed as a plain ViewModel, so every use needs the cast to NitroBookmarksViewModel.
     */
    var viewModel: ViewModel? = null

    /** A bookmark was added or removed elsewhere. */
    val bookmarkChangedLD = MutableLiveData<Any?>()

    /** Hears bookmark changes on the app's bus. */
    private val bookmarkObserver = androidx.lifecycle.Observer<com.zomato.commons.events.BusEvent> { bookmarkChangedLD.value = it.data }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        viewModel = ViewModelProvider(this).get(NitroBookmarksViewModel::class.java)
        bookmarkChangedLD.observe(this, androidx.camera.camera2.internal.i0(this, 10))
        // The list is requested only on first creation. After a configuration change
        // ViewModelProvider returns the same view model, which still holds its loadState.
        if (savedInstanceState == null) (viewModel as NitroBookmarksViewModel).bookmarks.reload()
        com.zomato.commons.events.EventBus.register(com.library.zomato.ordering.data.BookmarkStatusEvent, bookmarkObserver)
    }

    override fun onDestroy() {
        // Unregistering before super stops the bus from holding the observer, and through it this
        // activity, after destruction.
        com.zomato.commons.events.EventBus.unregister(com.library.zomato.ordering.data.BookmarkStatusEvent, bookmarkObserver)
        super.onDestroy()
    }
}
