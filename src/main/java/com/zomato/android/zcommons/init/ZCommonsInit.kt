package com.zomato.android.zcommons.init

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the app hands to the commons library: the communicator that carries out its actions. */
object ZCommonsInit {

    interface Communicator {
        fun resolveAction(action: ActionItemData, context: Context, flowType: FLOW_TYPE?)
    }

    /** The app's communicator; by default actions go to the app's action resolver. */
    @JvmStatic
    var communicator: Communicator = object : Communicator {
        override fun resolveAction(action: ActionItemData, context: Context, flowType: FLOW_TYPE?) =
            ActionItemResolver.resolve(action, context = context, flowType = flowType)
    }
}
