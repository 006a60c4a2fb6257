package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Data of a deeplink click action. */
class DeeplinkActionData(var url: String? = null) : Serializable
