package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A chat form's button; a tap goes to the interaction with the button's data. */
class ChatFormButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZButton(context, attrs) {
    interface Interaction {
        fun onButtonClicked(data: ButtonData?)
    }

    var interaction: Interaction? = null
    var data: ButtonData? = null

    init {
        setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 19))
    }
}
