package com.library.zomato.ordering.uikit

import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

object OrderingUiKitUtils : ActionDispatcher {
    /** Tracks page events on server data. */
    fun interface TrackingProvider {
        fun trackEvent(data: Any?, eventType: String)
    }

    /** Tracks through the data's own tracking, when it carries any. */
    @JvmStatic
    var trackingProvider: TrackingProvider = TrackingProvider { data, eventType -> trackSnippetEvent(data, eventType, null, null, null) }

    /** Sends the tracking through the app's action dispatcher. */
    override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
        AtomicLibInit.provider?.getActionDispatcher()?.trackClick(trackingData, eventType, extra)
    }

    /** Tracks [eventType] on [data] (its tracking rows), through the app's action dispatcher. */
    @JvmStatic
    fun trackClick(data: com.zomato.ui.atomiclib.uitracking.TrackingDataHolder?, eventType: String, var1: String?, var2: String?, var3: String?) {
        AtomicLibInit.provider?.getActionDispatcher()?.trackClick(data?.getTrackingData(), eventType, null)
    }

    /** A tap on [data], tracked as [trackClick]. */
    @JvmStatic
    fun trackTap(data: com.zomato.ui.atomiclib.uitracking.TrackingDataHolder?, eventType: String, var1: String?, var2: String?, var3: String?) =
        trackClick(data, eventType, var1, var2, var3)

    /** Tracks a click on an item as an event named [eventType]. */
    fun trackItemClick(item: BaseTabSnippetItem?, eventType: String, var1: String?, var2: String?, var3: String?) {
        OrderingTracker.trackEvent(eventType, item?.id, var1, var2, var3)
    }

    /** Tracks a tap on [buttonData] as [eventType], with [extra] values, through the app's action dispatcher. */
    @JvmStatic
    fun trackButtonClick(buttonData: ButtonData?, eventType: String, extra: Map<String, String>?, var4: String?, var5: String?) {
        val data = buttonData ?: return
        AtomicLibInit.provider?.getActionDispatcher()?.trackClick(data.getTrackingData(), eventType, extra)
    }

    /** Tracks a tap on a tag (such as a promo code) as an event named [eventType]. */
    @JvmStatic
    fun trackTagEvent(tag: String?, eventType: String, var1: String?, var2: String?, var3: String?) {
        com.library.zomato.ordering.analytics.OrderingTracker.trackEvent(eventType, tag, var1, var2, var3)
    }

    /** Tracks [eventType] on a snippet's data, through the app's action dispatcher when it carries tracking. */
    @JvmStatic
    fun trackSnippetEvent(data: Any?, eventType: String, var1: String?, var2: String?, var3: String?) {
        val trackingData = (data as? com.zomato.ui.atomiclib.uitracking.TrackingDataHolder)?.getTrackingData() ?: return
        AtomicLibInit.provider?.getActionDispatcher()?.trackClick(trackingData, eventType, null)
    }

    /** Tracks [eventType] on a button, by its text, as [trackEvent]. */
    @JvmStatic
    fun trackButtonEvent(buttonData: ButtonData?, eventType: String, var1: String?, var2: String?, var3: String?) =
        trackEvent(buttonData, eventType, var1, var2, var3)

    /** Tracks [eventType] on a button, by its text. */
    @JvmStatic
    fun trackEvent(buttonData: ButtonData?, eventType: String, var1: String?, var2: String?, var3: String?) {
        com.library.zomato.ordering.analytics.OrderingTracker.trackEvent(eventType, buttonData?.text, var1, var2, var3)
    }

    /** Tracks [eventType] on a timer snippet, by its id. */
    @JvmStatic
    fun trackTimerEvent(timerData: com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3?, eventType: String, var1: String?, var2: String?, var3: String?) {
        com.library.zomato.ordering.analytics.OrderingTracker.trackEvent(eventType, timerData?.id, var1, var2, var3)
    }
}
