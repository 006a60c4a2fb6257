package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A radio option row with a button. */
class ZRadioButton5Data(val id: String? = null, val button: ButtonData? = null) : Serializable
