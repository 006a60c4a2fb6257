package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action that needs the user signed in first; [successAction] runs once they are. */
class AuthActionData(val successAction: ActionItemData?) : Serializable
