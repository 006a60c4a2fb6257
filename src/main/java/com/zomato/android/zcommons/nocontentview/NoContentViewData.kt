package com.zomato.android.zcommons.nocontentview

import java.io.Serializable

/** What a no-content view shows: its type (NoContentViewType, or 0 offline, 1 server error, -1 custom), texts and button text. */
class NoContentViewData : Serializable {
    var type: Int = 0
    var style: Int = NoContentViewType.defaultStyle
    var title: String? = null
    var subtitle: String? = null
    var message: String? = null
    var buttonText: String? = null
        private set

    fun setButtonText(text: String?) {
        buttonText = text
    }
}
