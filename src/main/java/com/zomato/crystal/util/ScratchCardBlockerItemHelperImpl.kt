package com.zomato.crystal.util

import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Holds the scratch-card blocker on screen and hands it back to the queue when it is closed. */
class ScratchCardBlockerItemHelperImpl(val interaction: ScratchCardInteraction) {

    interface ScratchCardInteraction {
        fun getIntroAnimView(): ScratchCardIntroAnimView?
        fun getAnimationType(): Int
        fun updateSnippetData(snippetResponseData: SnippetResponseData?, snippetId: String?, animate: Boolean)
    }

    var imageSnippetClickHandler: ImageSnippetClickHandler? = null
    var blockerData: ScratchCardBlockerDataType1? = null
    var blockerConfig: BlockerConfigData? = null
    var introView: ScratchCardIntroAnimView? = null

    /** The page snippet the card belongs to. */
    fun getImageTextSnippetData(): ScratchCardSnippetData? =
        blockerData?.snippetResponseData?.snippetData as? ScratchCardSnippetData

    fun reset() {
        blockerData = null
        blockerConfig = null
        introView = null
    }

    /** The card was closed: the snippet shows again and the queue moves on. */
    fun onCardDismissed() {
        getImageTextSnippetData()?.imageAlpha = 1.0f
        interaction.updateSnippetData(blockerData?.snippetResponseData, blockerData?.snippetId, false)
        reset()
        imageSnippetClickHandler?.finishCurrent()
    }
}
