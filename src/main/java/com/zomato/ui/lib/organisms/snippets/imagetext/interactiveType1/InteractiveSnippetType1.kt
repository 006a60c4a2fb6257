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

    /** How many times the snippet's card was tapped. */
    var snippetClicks = 0
        private set

    fun onSnippetClicked() {
        snippetClicks++
    }

    /** Hears that the snippet's animation played. */
    interface Interaction {
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)
    }

    var interaction: Interaction? = null
    var currentData: InteractiveSnippetDataType1? = null
        private set

    /** Shows [data]; an animation not played yet plays once, after layout. */
    fun setData(data: InteractiveSnippetDataType1?) {
        currentData = data
        val url = data?.animationUrl
        if (url != null && !data.isAnimationPlayed) post(androidx.camera.camera2.internal.compat.s(12, this, url))
    }

    /** The snippet's card, inside the root. */
    val snippetContainer = FrameLayout(context)

    /** The snippet's animation; it plays once the snippet is on screen. */
    val lottieView = com.zomato.ui.atomiclib.animation.ZLottieAnimationView(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(androidx.camera.core.y1(this, 15))
    }

    init {
        setOnClickListener(ClickDispatcher(this, 29))
        addView(snippetContainer)
        snippetContainer.addView(lottieView)
        snippetContainer.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener(this, 1))
    }
}
