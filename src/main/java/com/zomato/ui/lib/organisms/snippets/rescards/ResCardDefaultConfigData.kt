package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

/** How a restaurant card shows its texts and image when its data says nothing else. */
class ResCardDefaultConfigData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val imageDimension: SimpleImageDimension? = null,
)
