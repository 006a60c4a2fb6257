package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.widget.ImageView
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An image-text snippet whose image cycles through its images, one every [imageDurationMillis]. */
class V2ImageTextSnippetType15View(context: Context) : ImageView(context) {

    /** The snippet's data: its cycling images. */
    class Data(val imageContainer: ImageContainer? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    /** The images shown in turn, the one shown now and how many have been shown. */
    class ImageContainer(
        val images: List<ImageData>? = null,
        var animationCurrentImagePosition: Int? = null,
        var animationPlayedCurrentCount: Int? = null,
    ) : Serializable

    var currentData: Data? = null
    var imageDurationMillis = 2000L

    fun setData(data: Data?) {
        currentData = data
        setImage(data?.imageContainer?.images?.firstOrNull(), 0)
        scheduleNextImage()
    }

    /** Shows [image], the one at [position]. */
    fun setImage(image: ImageData?, position: Int) {
        currentData?.imageContainer?.animationCurrentImagePosition = position
        contentDescription = image?.url
    }

    fun scheduleNextImage() {
        postDelayed(CartActionRunnable(this, 12), imageDurationMillis)
    }
}
