package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet with an end button at the bottom; a tap is tracked and its action goes to the interaction. */
class ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }

    var currentData: ImageTextSnippetDataType29? = null
        private set

    val endButton = ZButton(context).also { addView(it) }

    init {
        endButton.setOnClickListener(SnippetClickListener(12, this, interaction))
    }

    fun setData(data: ImageTextSnippetDataType29?) {
        currentData = data
        endButton.setButtonData(data?.bottomContainer?.endButtonData)
    }
}

/** The data of an image-text snippet (type 29): its bottom container with the end button. */
class ImageTextSnippetDataType29(val bottomContainer: BottomContainer? = null) : Serializable, UniversalRvData {
    class BottomContainer(val endButtonData: ButtonData? = null) : Serializable
}
