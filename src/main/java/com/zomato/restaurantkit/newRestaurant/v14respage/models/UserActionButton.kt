package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** A button of the restaurant page's user action bar: its kind and its data. */
class UserActionButton(val type: Int? = null, val data: UserActionButtonData? = null) : Serializable {
    companion object {
        const val TYPE_BOOKMARK = 1
        const val TYPE_RATE = 2
        const val TYPE_PHOTO = 3
        const val TYPE_SHARE = 4
        const val TYPE_DIRECTION = 5
        const val TYPE_REVIEW = 6
        const val TYPE_CALL = 7
        const val TYPE_MENU = 8
        const val TYPE_GENERIC = 9
    }
}

/** What a user action button shows and does; isEnabled 0 turns it off. */
open class UserActionButtonData(var isEnabled: Int? = null, var clickAction: ActionItemData? = null) : TrackingDataHolder, Serializable {
    override fun getTrackingData(): BaseTrackingData? = null
}
