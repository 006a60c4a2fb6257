package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A button row's button and whether it takes taps (null: it does). */
class ZButtonItemData(val buttonData: ButtonData? = null) : Serializable {
    var enabledState: Boolean? = null
        private set

    fun setEnabled(enabled: Boolean?) {
        enabledState = enabled
    }
}
