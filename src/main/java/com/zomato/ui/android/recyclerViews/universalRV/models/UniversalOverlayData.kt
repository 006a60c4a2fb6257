package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row showing a loading/error overlay (at the list's end while more loads). */
class UniversalOverlayData(val overlayData: NitroOverlayData? = null) : UniversalRvData
