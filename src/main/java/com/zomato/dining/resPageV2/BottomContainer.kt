package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The restaurant page's bottom bar; its second button carries an action. */
class BottomContainer(private val button1: ButtonData? = null, private val button2: ButtonData? = null) : Serializable {
    fun getButton2(): ButtonData? = button2
}
