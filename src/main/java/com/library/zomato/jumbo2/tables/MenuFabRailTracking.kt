package com.library.zomato.jumbo2.tables

/** A "menu_fab_rail" analytics row: which menu rail item was seen or tapped. */
class MenuFabRailTracking(val resId: String? = null, val railItemId: String? = null, val action: String? = null) {

    /** Sends the row. */
    fun track() = androidx.activity.SwitchRunnable(this, 14).run()
}
