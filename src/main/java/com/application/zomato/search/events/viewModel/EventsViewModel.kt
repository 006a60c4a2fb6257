package com.application.zomato.search.events.viewModel

import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.s
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventsHeaderData
import com.application.zomato.search.events.repo.EventsRepo
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.commons.network.Resource

/** The events list: after each successful load it pages on or closes the list with the disclaimer footer. */
class EventsViewModel(val eventRepo: EventsRepo? = EventsRepo()) : ViewModel() {
    val viewModelState: Any = EventsListState()
    private val handler = Handler(Looper.getMainLooper())

    /** The events page itself: the screen's title and pull to refresh. */
    interface EventsPageView {
        fun hideSwipeRefreshLayout()
        fun setupTitle(title: String)
    }

    var pageView: EventsPageView? = null

    val repository: EventsRepo?
        get() = eventRepo

    /** The header row's view model. */
    class EventsHeaderViewModel : BaseObservable() {
        var headerData: EventsHeaderData? = null
    }

    val eventsHeaderViewModel = EventsHeaderViewModel()
    val mutableHeaderLiveData = MutableLiveData<EventsHeaderData>()

    /** The inline no-content (or loading) row at the end of the list. */
    class NoContentItem : NitroOverlayData(), RecyclerViewItem {
        override fun getType(): Int = TYPE

        companion object {
            const val TYPE = 103
        }
    }

    val baseNoContentViewModel = NoContentItem()

    /** The shimmer row shown while the first page loads. */
    class ShimmerItem : RecyclerViewItem {
        override fun getType(): Int = TYPE

        companion object {
            const val TYPE = 104
        }
    }

    /** Whether the page's top shimmer shows. */
    val shimmerLD = MutableLiveData<Boolean>()

    /** The full-page overlay. */
    val overlayLiveData = MutableLiveData<NitroOverlayData>(NitroOverlayData())

    /** The events page as it loads. */
    val eventsLD = MutableLiveData<Resource<EventCollectionData>?>()

    private val eventsObserver = SwitchObserver(this, 5)

    init {
        eventRepo?.fetchEventsLiveData?.observeForever {
            eventsLD.value = it
            if (it.status == Resource.Status.SUCCESS) handler.post(s(this, 1))
        }
        eventsLD.observeForever(eventsObserver)
    }

    override fun onCleared() {
        eventsLD.removeObserver(eventsObserver)
    }

    fun provideAdapter(): EventsListState = viewModelState as EventsListState

    fun showShimmers() {
        shimmerLD.value = true
        provideAdapter().add(ShimmerItem())
    }

    fun hideShimmers() {
        shimmerLD.value = false
    }

    /** Whether the list's last row is still the shimmer row. */
    fun isListShowingShimmers(): Boolean = provideAdapter().lastOrNull() is ShimmerItem

    fun setOverlayData(data: NitroOverlayData?) {
        overlayLiveData.value = data
    }

    /** The full page shows the loader. */
    fun showLoadingState() {
        val overlay = overlayLiveData.value ?: NitroOverlayData()
        overlay.overlayType = 2
        setOverlayData(overlay)
    }
}
