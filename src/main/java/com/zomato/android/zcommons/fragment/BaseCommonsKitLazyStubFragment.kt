package com.zomato.android.zcommons.fragment

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The commons kit's lazily inflated fragments: their actions run in their activity. */
abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {
    companion object {
        @JvmStatic
        fun handleClickAction(fragment: Fragment, clickAction: ActionItemData?, flowType: FLOW_TYPE) {
            ActionItemResolver.resolve(clickAction, fragment.activity, flowType)
        }
    }
}
