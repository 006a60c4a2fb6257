package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An alert dialog's content: its message and its negative, neutral and positive buttons. */
class AlertData(var message: String? = null, var negativeAction: ButtonData? = null, var neutralAction: ButtonData? = null, var positiveAction: ButtonData? = null) : Serializable
