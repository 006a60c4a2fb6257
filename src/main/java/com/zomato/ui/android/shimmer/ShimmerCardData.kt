package com.zomato.ui.android.shimmer

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A loading card of a list: a shimmer drawn as [overlayData] says. */
class ShimmerCardData(val overlayData: NitroOverlayData) : UniversalRvData
