package com.library.zomato.ordering.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.DeeplinkActionData

/** Carries out a server-sent action in a context. */
object ActionItemResolver {

    /** The caller named on the API calls of actions. */
    private const val FLOW_TYPE_SOURCE = "ordering"

    /** Resolves in [activity], as [resolve] does in a context. */
    @JvmStatic
    fun resolve(actionItemData: ActionItemData?, activity: android.app.Activity?, flowType: FLOW_TYPE?) =
        resolve(actionItemData, context = activity, flowType = flowType)

    /** The long form, with the listener and context in the positions callers pass them. */
    @JvmStatic
    fun resolve(
        actionItemData: ActionItemData?, extra: Any?, actionClickListener: ApiCallActionListener?, trackingSource: String?,
        snippetData: Any?, context: Context?, flowType: FLOW_TYPE?,
    ) = resolve(actionItemData, context, actionClickListener, flowType)

    /**
     * A "deeplink" action (its data the link or a DeeplinkActionData) opens the link; "open_generic_bottom_sheet" shows
     * its sheet over a fragment activity; an API action makes its call
     * and tells its listener how it went; a refresh action is posted on the app's bus to the open pages that hear it;
     * any other action tells the listener it started.
     */
    @JvmStatic
    fun resolve(
        actionItemData: ActionItemData?,
        context: Context? = null,
        actionClickListener: ApiCallActionListener? = null,
        flowType: FLOW_TYPE? = null,
    ) {
        val action = actionItemData ?: return
        when (val data = action.actionData) {
            is String, is DeeplinkActionData -> if (action.actionType == "deeplink" && context != null) {
                val url = (if (data is DeeplinkActionData) data.url else data as? String) ?: return
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: android.content.ActivityNotFoundException) {
                    // No app opens the link: the tap does nothing.
                }
            }
            is ApiCallActionData -> ClickActionApiOnTapExecutionHelper.executeApiCall(FLOW_TYPE_SOURCE, data, actionClickListener)
            is com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData -> if (action.actionType == "open_generic_bottom_sheet")
                (context as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.let {
                    com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2.newInstance(data).show(it, "GenericBottomSheetV2")
                }
            is com.zomato.ui.lib.data.action.TriviaRefreshPagesModel ->
                com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent, data))
            is com.zomato.ui.lib.data.action.GenericRefreshData ->
                com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.ui.lib.data.action.GenericRefreshEvent, data))
            else -> actionClickListener?.onStarted()
        }
    }
}
