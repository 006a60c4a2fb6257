package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An alert dialog's content: its title, its message and its negative, neutral and positive buttons. */
class AlertData(var message: TextData? = null, var negativeAction: ButtonData? = null, var neutralAction: ButtonData? = null, var positiveAction: ButtonData? = null, var title: TextData? = null) : Serializable {
    /** An animation played over the page while the alert shows. */
    var overlayAnimation: com.zomato.ui.atomiclib.data.image.AnimationData? = null
}
