package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip to show next to a view. */
class TooltipActionData(var title: String? = null, val bgColor: ColorData? = null, val icon: IconData? = null) : Serializable {
    /** A tooltip titled with the server's text. */
    constructor(title: TextData?, bgColor: ColorData?, icon: IconData?) : this(title?.text, bgColor, icon)
}
