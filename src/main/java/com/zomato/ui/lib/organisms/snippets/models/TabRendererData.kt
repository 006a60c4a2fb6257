package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A tab of a switch: its title and the button shown at its end. */
class TabRendererData(val title: String? = null, val endButton: ButtonData? = null) : Serializable
