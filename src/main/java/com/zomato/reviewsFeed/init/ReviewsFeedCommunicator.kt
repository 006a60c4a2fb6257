package com.zomato.reviewsFeed.init

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the reviews feed asks of the host app: to carry out an action. */
interface ReviewsFeedCommunicator {
    fun navigate(activity: Activity, action: ActionItemData?)

    /** Java's way to call the interface's members. */
    object DefaultImpls {
        @JvmStatic
        fun navigate(communicator: ReviewsFeedCommunicator, activity: Activity, action: ActionItemData?) = communicator.navigate(activity, action)
    }
}
