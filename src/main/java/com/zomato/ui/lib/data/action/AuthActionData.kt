package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An "auth" action: sign-in is needed first, then [successAction] runs. */
class AuthActionData(val successAction: ActionItemData? = null) : Serializable
