package com.library.zomato.ordering.fab

import java.io.Serializable

/** A tooltip the menu's floating button shows: its text. */
class ToolTipConfigData(var text: String? = null) : Serializable
