package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder

/** Sends the UI's tracking events. */
interface ActionDispatcher {
    /** Tracks that [data] was shown; dispatchers that track impressions override it. */
    fun trackImpression(data: Any?) {}
    fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?)

    /** Tracks a tap on a button's data (its tracking rows, when it holds any). */
    fun trackButtonClick(data: Any?) = trackClick((data as? TrackingDataHolder)?.getTrackingData(), "tap", null)

    /** Tracks [eventType] on [data] with [extra] values. */
    fun trackEvent(data: Any?, eventType: String, extra: Map<String, String>? = null) =
        trackClick((data as? TrackingDataHolder)?.getTrackingData(), eventType, extra)
    /** Tracks a tap on [data] (its tracking rows when it holds any), with [extra] values. */
    fun trackClick(data: Any?, extra: Map<String, String>?) =
        trackClick((data as? TrackingDataHolder)?.getTrackingData(), "tap", extra)

    fun trackClick(data: Any?) = trackClick(data, null)

    /** Tracks the click event of a button's [data], as trackClick(data). */
    fun handleClickActionEvent(data: Any?) = trackClick(data)

    /** Tracks the click event of [data] itself, beside the tap (its tracking rows, event "click"). */
    fun trackClickEvent(data: Any?) = trackEvent(data, "click")

    /** Tracks the tap that runs [data]'s action, as trackClick(data). */
    fun runAction(data: Any?) = trackClick(data)

    /** Tracks the tap that dispatches [data]'s action, as trackClick(data). */
    fun dispatchAction(data: Any?) = trackClick(data)

    /** Tracks a tap on an icon (or on the item it belongs to), as trackClick(data). */
    fun setIcon(data: Any?) = trackClick(data)

    /** Tracks a tap on [data], as trackClick(data). */
    fun dispatch(data: Any?) = trackClick(data)

    /** The same as trackClick(data). */
    fun track(data: Any?) = trackClick(data)

    /** Tracks the tap on [data] whose action is dispatched, as trackClick(data). */
    fun dispatchClick(data: Any?) = trackClick(data)

    /** A tap on a snippet's part, as trackClick(data). */
    fun trackSnippetClick(data: Any?) = trackClick(data)

    /** Tracks a tap on [data] as [eventType] (a tap when null), with [extra] values; [source] names where it came from. */
    fun trackClickData(data: Any?, extra: Map<String, String>?, eventType: String?, source: String?) =
        trackClick((data as? TrackingDataHolder)?.getTrackingData(), eventType ?: "tap", extra)

    /** A click on, and an impression of, [data]. */
    fun sendClickAction(data: Any?, extra: Map<String, String>? = null) = trackClick(data, extra)
    fun sendImpression(data: Any?, extra: Map<String, String>? = null) = trackImpression(data)

    object ActionDispatcherUtils {
        /**
         * Sends the tap on [data] (its tracking rows, when it holds any) through [dispatcher]. [mask] is the
         * default-argument mask the callers pass; no argument is left out.
         */
        @JvmStatic
        fun dispatch(dispatcher: ActionDispatcher, data: Any?, extra: Map<String, String>? = null, mask: Int = 0) {
            dispatcher.trackClick((data as? TrackingDataHolder)?.getTrackingData(), "tap", extra)
        }

        /** Sends the tap on [data], as [dispatch] does with no extra values. */
        @JvmStatic
        fun execute(dispatcher: ActionDispatcher, data: Any?) = dispatch(dispatcher, data, null, 0)

        /** The same as [dispatch]. */
        @JvmStatic
        fun trackClick(dispatcher: ActionDispatcher, data: Any?, extra: Map<String, String>?, mask: Int) = dispatch(dispatcher, data, extra, mask)
    }
}
