package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The write-review dialogs' buttons: cancel a review type change, submit or discard the review on exit. */
interface ExitDialogCallback {
    fun onCancel(data: ActionItemData)
    fun onSubmit(data: ActionItemData)
    fun onDiscard(data: ActionItemData)
}
