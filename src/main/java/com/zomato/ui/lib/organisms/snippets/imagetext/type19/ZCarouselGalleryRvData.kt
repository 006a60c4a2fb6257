package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A carousel gallery: its pictures. */
class ZCarouselGalleryRvData(val items: List<ZCarouselGalleryRvDataItem>? = null) : UniversalRvData, Serializable
