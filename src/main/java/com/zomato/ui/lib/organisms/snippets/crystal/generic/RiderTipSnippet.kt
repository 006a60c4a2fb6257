/*
 * A frame layout holding one button; setData copies the data's button config onto it, then sets a
 * click listener built from this view and that data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The tip-your-rider card on the order page. */
class RiderTipSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : FrameLayout(context, attrs) {
    interface Listener {
        fun onTipRiderButtonClicked(defaultTipFlag: Int?)
    }

    /** The tip button; a tap opens the tip cart. */
    val bottomButton = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData) {
        bottomButton.setButtonData(data.bottomButton)
        // Rebuilt on every call with the newest data, replacing the listener from the previous
        // bind.
        bottomButton.setOnClickListener(com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener(10, this, data))
    }
}
