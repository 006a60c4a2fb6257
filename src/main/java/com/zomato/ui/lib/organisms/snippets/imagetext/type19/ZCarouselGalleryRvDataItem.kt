package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One picture of a carousel gallery. */
class ZCarouselGalleryRvDataItem(val imageData: ImageData? = null) : UniversalRvData
