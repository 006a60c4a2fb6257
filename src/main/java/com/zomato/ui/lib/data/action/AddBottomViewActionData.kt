package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Adds a view under a card: its button ([buttonData]); its flip button swaps the card's button. */
class AddBottomViewActionData(val flipButton: FlipButton? = null, val buttonData: ButtonData? = null) : Serializable {
    class FlipButton(val buttonData: ButtonData? = null) : Serializable
}
