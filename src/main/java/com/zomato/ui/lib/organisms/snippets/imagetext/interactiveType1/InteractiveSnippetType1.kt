package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher

/** An interactive snippet; a tap on it counts as a tap on its root. */
class InteractiveSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** How many times the root was tapped. */
    var rootClicks = 0
        private set

    fun onClickRoot() {
        rootClicks++
    }

    init {
        setOnClickListener(ClickDispatcher(this, 29))
    }
}
