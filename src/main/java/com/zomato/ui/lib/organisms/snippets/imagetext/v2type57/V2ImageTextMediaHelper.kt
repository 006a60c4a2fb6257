package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData

/** The type-57 card's media: its single image, or the carousel its stub inflates, and the card's res-card helper. */
class V2ImageTextMediaHelper(
    val resCardView: FrameLayout,
    val imageView: ZRoundedImageView,
    val mediaStub: ViewStub,
    val outerRightActionContainer: FrameLayout,
) {
    val context: Context get() = resCardView.context
    val view: View get() = resCardView
    var data: V2ImageTextSnippetDataType57? = null
    var interaction: SnippetInteraction? = null
    val resCardHelper = V2ImageTextResCardHelper(resCardView, imageView)

    var isMediaInflated = false
        private set
    private var gallery: CarouselGalleryView? = null
    var isMediaPlaying = false
        private set
    var mediaPosition = 0
        private set

    /** Set by a carousel tap, so the tapped video is not rendered again before the card opens. */
    var preventVideoRender = false
        private set

    fun onMediaInflated(inflated: View) {
        isMediaInflated = true
        gallery = inflated as? CarouselGalleryView
    }

    /** Shows [mediaCarousel] in the inflated carousel, from its first item; its taps and touches go to a [V2ImageTextCarouselListener]. */
    fun bindMediaCarousel(mediaCarousel: List<V2ImageTextMediaItem>) {
        val gallery = gallery ?: return
        gallery.visibility = View.VISIBLE
        gallery.listener = V2ImageTextCarouselListener(this)
        gallery.setItems(mediaCarousel.map { ZCarouselGalleryRvDataItem(it.mediaContent?.mediaData as? ImageData) })
        updateMediaState(false, 0)
    }

    fun updateMediaState(isPlaying: Boolean, position: Int) {
        isMediaPlaying = isPlaying
        mediaPosition = position
    }

    fun currentPosition(): Int = gallery?.currentItem ?: mediaPosition

    fun preventNextVideoRender() {
        preventVideoRender = true
    }
}

/** Inflates the carousel on the first bind of a card with several media items, then binds them. */
class MediaStubInflateListener(
    private val helper: V2ImageTextMediaHelper,
    private val mediaCarousel: List<V2ImageTextMediaItem>,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        helper.onMediaInflated(inflated)
        helper.bindMediaCarousel(mediaCarousel)
    }
}

/** Binds what every restaurant card shares: image size and the card's tap. */
class V2ImageTextResCardHelper(private val cardView: View, private val imageView: ImageView) {
    private var interaction: SnippetInteraction? = null

    val viewSwitcherHelper: Lazy<V2ImageTextViewSwitcherHelper> =
        lazy { V2ImageTextViewSwitcherHelper(cardView.findViewById(R.id.circular_views_switcher)) }

    fun setInteraction(interaction: SnippetInteraction?) {
        this.interaction = interaction
    }

    /** Sizes the image from [configData]; a tap on the card reports [data] and [clickAction] to a [RestaurantClickInteraction]. */
    fun bindData(data: Any?, clickAction: ActionItemData?, configData: ResCardDefaultConfigData) {
        configData.imageDimension?.let { size ->
            imageView.layoutParams?.let {
                it.width = size.width
                it.height = size.height
                imageView.layoutParams = it
            }
        }
        cardView.setOnClickListener { (interaction as? RestaurantClickInteraction)?.onRestaurantClick(data, clickAction, null) }
    }
}

/** Cycles the card's bottom strips while the card is on screen. */
class V2ImageTextViewSwitcherHelper(private val switcher: LinearLayout) {
    var isAnimating = false
        private set

    private val pauser = object : AnimationPauserListener {
        override fun pauseAnimation() {
            isAnimating = false
            switcher.clearAnimation()
        }

        override fun resumeAnimation() {
            isAnimating = switcher.childCount > 1
        }
    }

    fun getAnimationPauserListener(): AnimationPauserListener = pauser

    fun getWindowAwareVHImpl(): WindowAwareVHImpl = WindowAwareVHImpl({ pauser.resumeAnimation() }, { pauser.pauseAnimation() })
}
