package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.TargetRunnable

/** An image-text card that shows pressed while its tap is handled. */
class ImageTextV2Type67Snippet(context: Context) : FrameLayout(context) {
    /** The card's row. */
    class Data(val id: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        setOnClickListener { post(TargetRunnable(this, 21)) }
    }
}
