package com.library.zomato.ordering.menucart.gold.data

import com.library.zomato.ordering.menucart.views.MenuFabData

/** The gold strip of a menu; with [showFab] its state's floating button shows. */
open class GoldElementData {
    var showFab: Boolean? = null
    var stateData: GoldStateData? = null
}

/** The gold strip's current state. */
class GoldStateData(val stateData: GoldFabState? = null) : java.io.Serializable

/** What the floating button shows in this state, and the saving it names. */
class GoldFabState(val fabData: MenuFabData? = null, val savePrice: String? = null) : java.io.Serializable
