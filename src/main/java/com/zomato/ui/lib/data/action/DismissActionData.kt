package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** "dismiss" action: close the sheet, then run [successAction]. */
class DismissActionData(var successAction: ActionItemData? = null) : Serializable
