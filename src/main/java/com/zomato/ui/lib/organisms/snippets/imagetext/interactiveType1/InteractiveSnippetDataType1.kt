package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import java.io.Serializable

/** An interactive snippet's data: its animation's url and whether it played already. */
class InteractiveSnippetDataType1(val animationUrl: String? = null) : Serializable {
    var isAnimationPlayed = false
        private set

    fun setAnimationPlayed(played: Boolean) {
        isAnimationPlayed = played
    }
}
