package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.application.zomato.R
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** The view models of the location search list's rows: each keeps the item bound to its row. */

/** A location row's (type 1) view model: its item, the location item bound to the row. */
class LocationItemVM : ItemBinder {
    lateinit var item: LocationItemData

    override fun setItem(item: Any?) {
        this.item = item as LocationItemData
    }
}

/** An error row's (type 3) view model. */
class ErrorItemVM : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** An image row's (type 8) view model. */
class ImageItemVM : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** A pinned location row's (type 15) view model. */
class PinnedLocationItemVM : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** The search input row's (type 2) view model; its actions go to [onAction] (action, whether the user made it). */
class LocationInputViewModel(val onAction: (ActionItemData?, Boolean) -> Unit) : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** An address card's (type 4) view model; a tag chosen for the address goes to [onTagUpdated]. */
class LocationCardViewModel(val onTagUpdated: (LocationItemData, String) -> Unit) : ItemBinder {
    var boundItem: LocationItemData? = null

    override fun setItem(item: Any?) {
        boundItem = item as? LocationItemData
    }
}

/** A search result row's (type 9) view model; links in it go to [onUrlClicked]. */
class LocationSearchItemViewModel(val onUrlClicked: (String) -> Unit) : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** The see-more row (type 6) over [view]. */
class SeeMoreViewModel(val view: View) : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** The no-more-preferred-locations row (type 17) over [view]. */
class NoPreferredLocationsViewModel(val view: View) : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
    }
}

/** The top row (type 7) over [view]; [topSnippet] is the bound row, [clickAction] its action. */
class TopSnippetViewModel(val view: View) : TopSearchSnippetViewModel(), ItemBinder {
    var clickAction: ActionItemData? = null

    override fun setItem(item: Any?) {
        topSnippet = item as? TopSearchSnippetViewModel.TopSnippet
        clickAction = topSnippet?.clickAction
    }
}

/** The top snippet row (type 10) over [view]: shows the snippet's title and subtitle; [clickAction] is its action. */
class TopSnippetV2ViewModel(val view: View, val isAlternateTheme: Boolean) : ItemBinder {
    var clickAction: ActionItemData? = null
    /** The bound snippet, for the row's tap. */
    val snippetViewModel = TopSearchSnippetVMV2()

    override fun setItem(item: Any?) {
        val data = item as? TopSearchSnippetV2
        clickAction = data?.clickAction
        snippetViewModel.topSearchSnippet = data
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.title), data?.title)
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.subtitle), data?.subtitle)
    }
}
