/*
 * Shows one button filled from Data's ButtonData. On each setData it gives the button a
 * SnippetClickListener built from this view and that ButtonData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An image-text snippet (v2 type 66). */
class ImageTextSnippetV2Type66 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The snippet's row: its button. */
    class Data(val buttonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    val button = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: Data?) {
        button.setButtonData(data?.buttonData)
        // Null data or null button data sets the listener to null, which clears any handler left
        // from an earlier bind.
        button.setOnClickListener(data?.buttonData?.let { com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener(13, this, it) })
    }
}
