package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order page's cancel-order countdown: its text, the cancel button and the action a tap on the snippet starts. */
class CancelOrderTimerData(val title: TextData? = null, val button: ButtonData? = null, val clickAction: ActionItemData? = null) : Serializable
