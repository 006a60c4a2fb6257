package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the restaurant page of [resId] to load again (after paying for a dine-in order). */
class RefreshResPageV2ActionData(val resId: String? = null) : Serializable
