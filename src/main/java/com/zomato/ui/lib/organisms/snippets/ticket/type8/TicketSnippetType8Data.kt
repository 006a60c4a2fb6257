/*
 * Holds an offer ticket's text, tap action and tracking rows, and exposes the rows as one tracking
 * object for the TrackingDataHolder contract.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A ticket-shaped offer: its text, the action its tap starts and its tracking rows. */
class TicketSnippetType8Data(
    val title: TextData? = null,
    val clickAction: ActionItemData? = null,
    val trackingDataList: List<TrackingData>? = null,
) : UniversalRvData, TrackingDataHolder, Serializable {
    /**
     * A null list gives null without calling fromList; any non-null list, even an empty one, is
     * passed to it.
     */
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}
