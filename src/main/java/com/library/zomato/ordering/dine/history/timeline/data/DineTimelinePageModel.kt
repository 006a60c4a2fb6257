package com.library.zomato.ordering.dine.history.timeline.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One update of the dine timeline page; each update flag says whether its part is to be applied. */
class DineTimelinePageModel(
    val nitroOverlayData: NitroOverlayData? = null,
    val updateNitroOverlayData: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updateRvItems: Boolean = false,
    val headerData: Any? = null,
    val updatePageHeader: Boolean = false,
    val requestType: String? = null,
    val updateRequestType: Boolean = false,
    val loadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    val updateLoadMoreRequestStatus: Boolean = false,
)
