package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A carousel gallery: its pictures. */
open class ZCarouselGalleryRvData(val items: List<ZCarouselGalleryRvDataItem>? = null) : UniversalRvData
