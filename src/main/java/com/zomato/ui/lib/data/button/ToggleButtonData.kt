package com.zomato.ui.lib.data.button

import java.io.Serializable

/** A two-state button as the server sends it. */
class ToggleButtonData(var isSelected: Boolean? = null) : Serializable
