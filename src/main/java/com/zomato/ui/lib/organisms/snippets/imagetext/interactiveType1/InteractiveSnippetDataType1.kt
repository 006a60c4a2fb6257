package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An interactive snippet's data: its animation's url and whether it played already. */
class InteractiveSnippetDataType1(val animationUrl: String? = null) : Serializable, UniversalRvData {
    var isAnimationPlayed = false
        private set

    fun setAnimationPlayed(played: Boolean) {
        isAnimationPlayed = played
    }
}
