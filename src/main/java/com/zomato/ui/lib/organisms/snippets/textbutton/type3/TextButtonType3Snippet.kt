package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A text with a button; a tap on the button hands the snippet's (else the button's) action to [interaction]. */
class TextButtonType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?)
    }

    var currentData: TextButtonType3Data? = null
        private set
    val button = ZButton(context)

    init {
        addView(button)
        button.setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.TEXT_BUTTON_TYPE3_CLICK_TYPE))
    }

    fun setData(data: TextButtonType3Data?) {
        currentData = data
        button.setButtonData(data?.buttonData)
    }
}

/** The snippet's data: its own action and its button. */
class TextButtonType3Data(val clickAction: ActionItemData? = null, val buttonData: ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
