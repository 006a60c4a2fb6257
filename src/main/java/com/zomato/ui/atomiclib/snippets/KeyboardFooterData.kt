package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bar shown above the keyboard, with its button. */
class KeyboardFooterData(val button1Data: ButtonData? = null) : Serializable
