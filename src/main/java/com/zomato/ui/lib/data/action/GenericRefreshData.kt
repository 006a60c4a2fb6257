package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Payload of a refresh click action. */
class GenericRefreshData : Serializable

/** EventBus key of generic refreshes, carrying a [GenericRefreshData]. */
object GenericRefreshEvent
