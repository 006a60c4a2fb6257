package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** A list item that names the background colour its row is painted with. */
interface BackgroundColorProvider {
    val bgColor: ColorData?
}
