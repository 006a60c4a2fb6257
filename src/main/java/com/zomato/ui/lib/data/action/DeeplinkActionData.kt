package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Data of a deeplink click action. */
class DeeplinkActionData(var url: String? = null) : Serializable {
    /** The request code the deeplink's screen is started for, when a result is wanted. */
    var requestCode: Int? = null
}
