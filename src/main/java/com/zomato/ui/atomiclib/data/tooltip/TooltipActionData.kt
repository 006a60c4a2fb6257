package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** A tooltip to show next to a view. */
class TooltipActionData(var title: String? = null) : Serializable
