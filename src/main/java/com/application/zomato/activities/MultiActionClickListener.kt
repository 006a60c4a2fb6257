/*
 * Runs one of three click actions chosen by actionType, casting target, payload and extra to the
 * types that action needs. Code 0 opens a web page from the about screen. Code 1 deletes a failed
 * chat message and closes its dialog. Every other code reports a restaurant page action to the
 * holder's listener and to the shared action dispatcher. A mismatch between the code and the
 * stored objects makes a cast throw.
 */
package com.application.zomato.activities

import android.app.Dialog
import android.view.View
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.V14ResPageHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher

/**
 * Click listener shared by several screens; [actionType] selects the handler,
 * [target], [payload] and [extra] carry the values it works on.
 */
class MultiActionClickListener(
    val target: Any?,
    val actionType: Int,
    val payload: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (actionType) {
            0 -> {
                val context = target as AboutUsActivity
                // A null url or title is passed on to WebViewActivity.createIntent as it is.
                val url = payload as String?
                val title = extra as String?
                context.startActivity(WebViewActivity.createIntent(context, title, url))
            }

            1 -> {
                val data = target as BaseBubbleData
                val fragment = payload as ChatMainWindowFragment
                val dialog = extra as Dialog
                // The event is tracked first, whether or not an activity view model exists to
                // carry out the delete.
                ChatTrackingHelper.trackEvent("CLICKED_DELETE_FAILED_MESSAGES", data.messageId, null, null)
                val messageId = data.messageId
                val v = fragment.activityViewModel
                if (v != null) {
                    v.deleteMessage(messageId, true)
                }
                // The selection is cleared and an open dialog dismissed even when the delete was
                // skipped. The isShowing check leaves an already closed dialog alone.
                fragment.updateSelectedBubble(null)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                return
            }

            else -> {
                // This branch is reached for every code other than 0 and 1. The listener call and
                // the dispatch run independently, so a missing listener does not stop the
                // dispatch.
                val holder = target as V14ResPageHolder
                val actionItemData = payload as ActionItemData
                val buttonData = extra as ButtonData
                val listener = holder.listener
                if (listener != null) {
                    listener.onActionItemClicked(actionItemData, false)
                }
                val atomicLibInit = AtomicLibInit.provider
                atomicLibInit?.getActionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.dispatch(it, buttonData, null, 14)
                }
                return
            }
        }
    }
}
