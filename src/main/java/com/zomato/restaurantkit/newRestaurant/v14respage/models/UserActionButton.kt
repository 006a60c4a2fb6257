package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** A button of the restaurant page's user action bar: its kind and its data. */
@com.google.gson.annotations.JsonAdapter(UserActionButton.Reader::class)
class UserActionButton(val type: Int? = null, val data: UserActionButtonData? = null) : Serializable {
    /** Reads a served button's data as its kind's class: a bookmark button's is a [BookmarkUserActionButtonData]. */
    class Reader : com.google.gson.JsonDeserializer<UserActionButton> {
        override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext): UserActionButton {
            val button = json.asJsonObject
            val type = button.get("type")?.takeUnless { it.isJsonNull }?.asInt
            val dataClass = if (type == TYPE_BOOKMARK) BookmarkUserActionButtonData::class.java else UserActionButtonData::class.java
            return UserActionButton(type, button.get("data")?.takeUnless { it.isJsonNull }?.let { context.deserialize<UserActionButtonData>(it, dataClass) })
        }
    }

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
