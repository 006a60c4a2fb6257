package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** A click action: its type and the data that goes with that type. */
open class ActionItemData(
    var actionType: String? = null,
    var actionData: Any? = null,
) : Serializable
