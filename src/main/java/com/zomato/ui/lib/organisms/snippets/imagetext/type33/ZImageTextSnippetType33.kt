package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An image-text snippet with an icon at its top right; a tap on the icon is tracked and handed to the [Listener]. */
class ZImageTextSnippetType33(context: Context, val listener: Listener?) : FrameLayout(context) {

    class Data(val topRightIcon: IconData? = null) : Serializable

    interface Listener {
        fun onImageTextSnippetType33TopRightButtonClicked(data: Data)
    }

    var data: Data? = null
    val topRightIcon = View(context).also { it.setOnClickListener(MultiTargetClickListener(this, 27)); addView(it) }
}
