/*
 * An order-tracking frame view whose only behaviour is a click listener installed once at
 * construction; its data row and interaction callback are public mutable fields that callers fill
 * in.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The order-tracking type-10 snippet; its image runs the image's action. */
class CrystalSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?)
    }

    data class Data(val imageData: ImageData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        // Installed once in init, so setting currentData or interaction later does not replace
        // this listener.
        setOnClickListener(ClickDispatcher(this, 28))
    }
}
