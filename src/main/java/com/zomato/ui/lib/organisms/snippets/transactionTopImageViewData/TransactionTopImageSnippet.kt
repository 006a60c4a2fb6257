package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A transaction's top image; it takes taps (so they do not reach the card behind) and does nothing with them. */
class TransactionTopImageSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The image's row. */
    class Data(val imageUrl: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.TRANSACTION_TOP_IMAGE_CLICK_TYPE))
    }
}
