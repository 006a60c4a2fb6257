package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Starts the delight flow: the button it shows. */
class StartDelightFlowActionData(var button: ButtonData? = null) : Serializable
