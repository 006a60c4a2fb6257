package com.zomato.android.zcommons.baseinterface

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

/** What the commons kit's screens share: carrying out an action in the screen's activity. */
open class BaseCommonsKitFragment : Fragment() {
    open fun handleActionItem(action: ActionItemData?, flowType: FLOW_TYPE?, listener: ApiCallActionListener?) {
        ActionItemResolver.resolve(action, activity, listener, flowType)
    }
}
