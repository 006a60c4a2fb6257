package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item whose selection is sent to the server as a payload, with its section and post body. */
interface CommonActionPayloadData {
    val payload: ActionItemData?
    val sectionId: Int?
    val postBody: String?
}
