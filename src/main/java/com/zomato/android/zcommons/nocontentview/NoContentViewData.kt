package com.zomato.android.zcommons.nocontentview

import java.io.Serializable

/** What a no-content page shows: its kind, texts and button text. */
class NoContentViewData : Serializable {
    var type: Int? = null
    var title: String = ""
    var subtitle: String = ""

    /** The look of a custom (type -1) page, and the message it shows. */
    var style: Int? = null
    var message: String = ""
    var buttonText: String? = null
        private set

    fun setButtonText(text: String?) {
        buttonText = text
    }
}
