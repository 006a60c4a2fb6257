/*
 * A frame that stacks a remove view over a photo view; the remove view's click listener is built
 * with this row.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.user.profile.view.ClickDispatcher

/** A picked photo in the gallery; its remove button tells the [Listener]. */
class ZGalleryPhotoRow(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onRemovePhotoClicked()
    }

    var listener: Listener? = null

    /**
     * Added first, so the remove view added next draws on top of it.
     */
    val photoView = ImageView(context).also { addView(it) }
    val removeButton = View(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 24))
    }
}
