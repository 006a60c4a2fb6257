package com.daldelia.quickdelivery.base.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Carries out the quick-delivery screens' actions. */
object ActionManager {
    /** A deeplink action opens its url. */
    @JvmStatic
    fun handleAction(context: Context, actionItemData: ActionItemData?) {
        val url = (actionItemData?.actionData as? CalvizoDeeplinkActionData)?.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Carries out each action in order. */
    @JvmStatic
    fun handleActions(context: Context, actions: List<ActionItemData>?) {
        actions?.forEach { handleAction(context, it) }
    }
}
