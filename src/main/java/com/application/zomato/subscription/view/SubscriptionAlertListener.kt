package com.application.zomato.subscription.view

import com.library.zomato.ordering.utils.CustomAlertUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The subscription page's alert button: its action goes back to the page. */
class SubscriptionAlertListener(val fragment: SubscriptionFragment) : CustomAlertUtils.CustomAlertListener {
    override fun onButtonClicked(action: ActionItemData?) {
        fragment.viewModel?.resolveAction(action)
    }
}
