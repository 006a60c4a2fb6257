package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A request to reload the tracking page. */
class RefreshCrystalPageData(
    var shouldShowLoader: Boolean? = null,
    var alternateActions: List<ActionItemData>? = null,
) : Serializable

/** EventBus key of tracking page refreshes, carrying a [RefreshCrystalPageData]. */
object RefreshCrystalPageEvent
