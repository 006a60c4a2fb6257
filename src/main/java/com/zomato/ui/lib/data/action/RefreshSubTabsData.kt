package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Asks the home lists showing any of the tabs [ids] to refresh their sub-tabs. */
class RefreshSubTabsData(val ids: List<String>? = null) : Serializable

/** EventBus key of [RefreshSubTabsData] events. */
object RefreshSubTabsEvent
