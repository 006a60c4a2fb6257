/*
 * An order-tracking frame with a button and a right image; setData stores the data and hands its
 * button data to the button. Only when a right image is present does it post a runnable, built
 * with this view and the data, to run later on the UI thread. The button's click listener is set
 * once in the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An order-tracking snippet with a button; a tap reports the button's action (or the snippet's) to the [Interaction]. */
class CrystalSnippetType9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var interaction: Interaction? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCrystalSnippetType9ButtonClicked(action: ActionItemData?)
    }

    /**
     * Only setData writes this, so it is the data of the last bind, null included.
     */
    var snippetData: CrystalSnippetDataType9? = null
        private set

    val button = ZButton(context).also {
        addView(it)
        // Built from only this view and a fixed index, not from the data, so it stays unchanged
        // across later setData calls.
        it.setOnClickListener(ClickDispatcher(this, 28))
    }

    /** The right image takes [rightImageWidthRatio] of the snippet's width. */
    val rightImageView = android.widget.ImageView(context).also { addView(it, LayoutParams(0, 0)) }
    /**
     * The image view is added at 0 by 0 pixels. As a width ratio, the default 0.3 on a 1000 px
     * wide snippet comes to 300 px.
     */
    var rightImageWidthRatio = 0.3f

    fun setData(data: CrystalSnippetDataType9?) {
        snippetData = data
        button.setButtonData(data?.buttonData)
        // Skipped when the data or its right image is null, so nothing is posted for rows without
        // an image; posting runs the work later rather than inside setData.
        if (data?.rightImageData != null) post(androidx.camera.camera2.internal.DispatchRunnable(13, this, data))
    }
}

/**
 * All three fields are optional; a null rightImageData means setData posts nothing.
 */
class CrystalSnippetDataType9(val buttonData: ButtonData? = null, val actionItemData: ActionItemData? = null, val rightImageData: com.zomato.ui.atomiclib.data.image.ImageData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
