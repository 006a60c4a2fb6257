/*
 * Keeps the bound data behind a private setter, so only setData changes it. setData applies the
 * button data, and only when the button has underline data does it post a further step on the
 * button, which runs after the current pass.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable

/** A text snippet with a button; a tap on the button hands the snippet's data to the [Listener]. */
class ZTextSnippetType15 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onTextSnippetType15Clicked(data: ZTextSnippetDataType15?)
    }

    /**
     * This is null until setData is called, and setData(null) sets it back to null.
     */
    var data: ZTextSnippetDataType15? = null
        private set

    val button = ZButton(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 16))
    }

    fun setData(data: ZTextSnippetDataType15?) {
        this.data = data
        button.setButtonData(data?.buttonData)
        val buttonData = data?.buttonData
        if (buttonData?.underlineData != null) button.post(androidx.camera.camera2.internal.compat.s(13, this, buttonData))
    }
}

/**
 * Serializable row data holding only the button; a null buttonData means no underline step is
 * posted.
 */
class ZTextSnippetDataType15(val buttonData: ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
