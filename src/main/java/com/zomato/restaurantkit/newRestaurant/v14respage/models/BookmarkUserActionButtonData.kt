package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** The bookmark button: whether the restaurant is bookmarked, how many have, and its title. */
class BookmarkUserActionButtonData(
    var bookmarked: Boolean? = null,
    var count: Long? = null,
    var badge: String? = null,
    var title: TextData? = null,
    clickAction: ActionItemData? = null
) : UserActionButtonData(1, clickAction)
