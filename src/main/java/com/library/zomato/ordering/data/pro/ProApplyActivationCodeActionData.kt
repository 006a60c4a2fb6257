package com.library.zomato.ordering.data.pro

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Opens the Pro activation-code sheet; [button] is its apply button. */
class ProApplyActivationCodeActionData(val button: ButtonData? = null) : Serializable
