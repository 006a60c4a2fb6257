/*
 * A header frame whose only child is a button that takes its data from the bottom container's
 * right button. setData keeps the whole header data, and the button's click listener is made once
 * at construction from this view and a fixed index.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A header snippet; its bottom container's right button is reported to the [Listener]. */
class ZHeaderSnippetType9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
    }

    var headerData: ZHeaderSnippetType9Data? = null
        private set

    val rightButton = ZButton(context).also {
        addView(it)
        // Created in the constructor, before any data, so the listener holds no button data; later
        // binds only change what the button shows.
        it.setOnClickListener(ClickDispatcher(this, 0))
    }

    fun setData(data: ZHeaderSnippetType9Data?) {
        headerData = data
        // Either a null header or a null bottomContainer sends null to setButtonData.
        rightButton.setButtonData(data?.bottomContainer?.rightButton)
    }
}

/**
 * Nested so the button is read as bottomContainer.rightButton; both levels are optional.
 */
class ZHeaderSnippetType9Data(val bottomContainer: BottomContainer? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable {
    class BottomContainer(val rightButton: ButtonData? = null) : Serializable
}
