package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Data of an "update snippet" action: the id of the snippet to replace and its new data. */
class UpdateSnippetActionData(var id: String? = null, var data: Any? = null) : Serializable {
    /** The list row the tapped snippet belongs to, attached when the action brings no data of its own. */
    var rvItemData: Any? = null
}
