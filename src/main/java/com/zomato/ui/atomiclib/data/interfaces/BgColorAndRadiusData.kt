package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data whose view draws a background colour with rounded top and bottom corners. */
interface BgColorAndRadiusData {
    var topRadius: Float?
    var bottomRadius: Float?
    var bgColor: ColorData?
}
