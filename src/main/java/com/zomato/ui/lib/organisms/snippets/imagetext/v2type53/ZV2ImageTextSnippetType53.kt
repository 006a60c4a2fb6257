package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/** An image-text banner snippet. */
open class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val imageView = android.widget.ImageView(context).also { addView(it) }

    /** Shows [data]; once measured, an animated image takes the width its height ratio gives. */
    fun setImageData(data: com.zomato.ui.atomiclib.data.image.ImageData) {
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(imageView, data)
        imageView.post(androidx.camera.core.z0(11, this, data))
    }

    /** The title stands at the image's bottom. */
    val titleView = ZTextView(context).also { addView(it, LayoutParams(-1, -2, android.view.Gravity.BOTTOM)) }

    var currentData: V2ImageTextSnippetDataType53? = null
        private set

    /** Shows [data]'s title. */
    fun setData(data: V2ImageTextSnippetDataType53?) {
        currentData = data
        titleView.setTextData(ZTextData.create(26, data?.title))
    }
}
