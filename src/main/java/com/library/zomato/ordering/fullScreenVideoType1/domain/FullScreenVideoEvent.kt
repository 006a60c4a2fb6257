/*
 * A sealed type with five cases, so a when over it needs no else. Close and Refresh carry no data.
 * The two item events carry row lists, and OpenDeeplink carries a link that may be null.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** What the full-screen video page is told to do. */
sealed class FullScreenVideoEvent {
    object Close : FullScreenVideoEvent()
    object Refresh : FullScreenVideoEvent()
    class AddItems(val items: List<UniversalRvData>) : FullScreenVideoEvent()
    class ResetItems(val items: List<UniversalRvData>) : FullScreenVideoEvent()
    class OpenDeeplink(val deeplink: String?) : FullScreenVideoEvent()
}
