package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A tooltip with a text and a bottom button. */
class TooltipDataType4(val title: String? = null, val bottomButton: ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
