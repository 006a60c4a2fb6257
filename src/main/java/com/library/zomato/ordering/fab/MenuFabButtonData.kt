package com.library.zomato.ordering.fab

import com.zomato.ui.atomiclib.data.image.ImageData

/** The floating button's label and the images it shows closed and open. */
class MenuFabButtonData(val text: String? = null, val fabImageData: FabImageData? = null) {
    class FabImageData(val collapseStateImage: ImageData? = null, val expandStateImage: ImageData? = null)
}
