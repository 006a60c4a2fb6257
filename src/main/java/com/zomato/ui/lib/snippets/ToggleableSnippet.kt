package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A snippet that a tap turns on and off. */
open class ToggleableSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var isToggled = false

    /** The snippet's row: whether it starts on. */
    class Data(val isToggled: Boolean = false) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        setOnClickListener(ClickDispatchListener(this, 25))
    }

    /** Shows the [toggled] state ([animate] is whether the change animates). */
    open fun setToggled(toggled: Boolean, animate: Boolean) {
        isSelected = toggled
    }
}
