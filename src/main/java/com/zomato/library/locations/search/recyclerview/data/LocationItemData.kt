package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

/** A location row of the search list; its bottom corners are rounded when it ends a section. */
open class LocationItemData(val location: ZomatoLocation? = null) : RecyclerViewItem {

    /** The location's id, and whether delivery reaches it. */
    var identifier: String? = null
    var delivers: Boolean = false

    /** The address's options (buttons), shown in its menu in this order. */
    var actionsList: List<Any?>? = null

    var bottomCornerRadius: Float? = null
        private set

    fun setBottomRadius(radius: Float) {
        bottomCornerRadius = radius
    }

    override fun getType(): Int = 1
}
