package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A scratch-card blocker: the card image, its background animation, and the page snippet it flies out of. */
class ScratchCardBlockerDataType1(
    var image: ImageData? = null,
    var bgAnimationData: AnimationData? = null,
    var snippetResponseData: SnippetResponseData? = null,
    var snippetId: String? = null,
) : Serializable

/** An animation file. */
class AnimationData(var url: String? = null) : Serializable

/** The page snippet a scratch card sits in; its image fades while the card is out. */
open class ScratchCardSnippetData(var imageAlpha: Float = 1f) : UniversalRvData
