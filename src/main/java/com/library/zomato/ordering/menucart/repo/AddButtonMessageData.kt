package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The text on a customisation sheet's add button, styled by [buttonData]'s icons when present. */
data class AddButtonMessageData(val message: CharSequence? = null, val buttonData: ButtonData? = null) : Serializable
