/*
 * Declares a wallet action handler whose default resolveActionItem forwards non-null action data,
 * with the given activity, to the shared resolveActionItemData helper.
 */
package com.zomato.walletkit

import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItemData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface WalletActionHandler {
    fun resolveActionItem(
        context: FragmentActivity,
        data: ActionItemData?,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) {
        // Null data does nothing, and the helper's two other arguments are passed as null.
        if (data != null) {
            resolveActionItemData(context, null, data, null)
        }
    }
}
