package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order page's cancel-order countdown: its text and the cancel button. */
class CancelOrderTimerData(val title: TextData? = null, val button: ButtonData? = null) : Serializable
