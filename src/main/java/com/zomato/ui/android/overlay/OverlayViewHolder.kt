package com.zomato.ui.android.overlay

import android.content.Context
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.atomiclib.utils.rv.MvvmHolder

/** A list row that shows a [NitroOverlay] (loading, error, retry) for the overlay data bound to it. */
class OverlayViewHolder private constructor(val overlay: NitroOverlay<NitroOverlayData>) :
    MvvmHolder<NitroOverlayData, ItemBinder>(overlay, ItemBinder { overlay.setItem(it as NitroOverlayData?) }) {
    constructor(context: Context, overlaySize: Int) : this(NitroOverlay<NitroOverlayData>(context))
}
