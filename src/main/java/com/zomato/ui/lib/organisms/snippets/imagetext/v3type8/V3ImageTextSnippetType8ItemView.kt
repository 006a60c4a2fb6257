package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** One item of a v3 type-8 image-text snippet; a tap on its bottom button goes to the [Interaction]. */
class V3ImageTextSnippetType8ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?)
    }

    class ItemData(val bottomButton: ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var currentData: ItemData? = null

    /** The item's bottom button. */
    val bottomButton = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: ItemData?, interaction: Interaction?) {
        currentData = data
        bottomButton.setButtonData(data?.bottomButton)
        bottomButton.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(15, interaction, this))
    }
}
