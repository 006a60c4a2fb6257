package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.image.ImageData

/** The scratch-card intro: the card grows from the nested size to the full size and sways between the two offsets. */
data class ScratchCardIntroAnimViewData(
    val image: ImageData?,
    val bgAnimationUrl: String?,
    val nestedWidth: Int,
    val nestedHeight: Int,
    val width: Int,
    val height: Int,
    val scaleDuration: Long,
    val swayDuration: Long,
    val settleDuration: Long,
    val startOffset: Float,
    val endOffset: Float,
    val startScale: Float,
)
