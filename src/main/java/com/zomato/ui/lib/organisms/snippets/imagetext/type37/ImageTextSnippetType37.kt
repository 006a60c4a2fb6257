/*
 * A frame view with one button. setData stores the item and fills the button from its button data.
 * From construction on, the button's taps go to a shared click dispatcher, which is given the view
 * and a fixed number.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet with a bottom button; its tap is reported to the [Listener]. */
class ImageTextSnippetType37 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
    }

    /**
     * Its setter is private, so only setData changes it, which keeps it in step with the button.
     */
    var snippetData: ImageTextSnippetDataType37? = null
        private set

    val bottomButton = ZButton(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 4))
    }

    fun setData(data: ImageTextSnippetDataType37?) {
        snippetData = data
        // A null item passes null button data on.
        bottomButton.setButtonData(data?.bottomButton)
    }
}

class ImageTextSnippetDataType37(val bottomButton: ButtonData? = null) : Serializable, UniversalRvData
