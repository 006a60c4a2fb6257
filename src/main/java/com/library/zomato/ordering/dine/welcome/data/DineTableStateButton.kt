package com.library.zomato.ordering.dine.welcome.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The dine table sheet's button: what it shows first, and what it shows in each named state. */
class DineTableStateButton(
    val buttonData: ButtonData? = null,
    val states: Map<String?, DineTableStateButtonItem>? = null,
) : Serializable

class DineTableStateButtonItem(val buttonData: ButtonData? = null) : Serializable
