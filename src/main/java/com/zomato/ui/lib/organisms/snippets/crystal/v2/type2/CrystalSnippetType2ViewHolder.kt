package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Shows a crystal snippet of type 2; taps on it go to [listener]. */
class CrystalSnippetType2ViewHolder(val listener: Listener? = null) {
    interface Listener {
        fun onSnippetClicked(data: CrystalSnippetDataType2?)

        /** The snippet's left image was tapped. */
        fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}
    }
}
