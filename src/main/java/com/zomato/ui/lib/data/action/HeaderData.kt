package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A listing page's header: its title and its buttons. */
class HeaderData(val title: String? = null, val buttonList: List<ButtonData>? = null) : Serializable
