package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/** Handles the res card's looping media carousel; once a slide shows, the images beside it are fetched ahead. */
class ImageSnippetClickHandler(val carouselData: CarouselData?) {

    class CarouselData(val mediaCarousel: List<MediaSnippetType1Data>?)

    /** The carousel loops: any [position] maps into the slides (-1 is the last one). */
    fun getAdjustedPosition(position: Int): Int {
        val size = carouselData?.mediaCarousel?.size ?: 0
        return if (size == 0) position else ((position % size) + size) % size
    }

    /** The slide at [position] is showing in [view]. */
    fun onSlideShown(view: View, position: Int) {
        view.post(androidx.camera.view.x(position, this))
    }
}
