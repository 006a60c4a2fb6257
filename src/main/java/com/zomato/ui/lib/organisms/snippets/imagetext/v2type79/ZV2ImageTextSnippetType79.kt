package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A navigation card with a right button; a tap on the button goes to [interaction], and may show a loader in its place. */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onV2ImageTextSnippetType79RightButtonClicked(data: ZV2ImageTextSnippetDataType79?)
    }

    var currentData: ZV2ImageTextSnippetDataType79? = null
        private set
    val rightButton: ZButton? = ZButton(context)
    val rightButtonLoader: View? = ProgressBar(context).apply { visibility = GONE }

    init {
        addView(rightButton)
        addView(rightButtonLoader)
        rightButton?.setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.ZV2IMAGETEXT_SNIPPET_TYPE_79_CLICK_TYPE))
    }

    fun setData(data: ZV2ImageTextSnippetDataType79?) {
        currentData = data
        rightButton?.bindButtonData(data?.rightContainer?.button, com.application.zomato.R.dimen.dimen_0)
        configureButton(data?.rightContainer?.button, rightButton)
    }

    /** Shows [button] only while it has data to show. */
    fun configureButton(data: ButtonData?, button: ZButton?) {
        button?.visibility = if (data == null) GONE else VISIBLE
    }
}

/** The card's data: its right button, whether a tap swaps the button for a loader, and the button's icon padding (dp). */
class ZV2ImageTextSnippetDataType79(
    val rightContainer: RightContainer? = null,
    var shouldShowRightButtonLoader: Boolean? = null,
    val rightButtonDrawablePadding: Float? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, java.io.Serializable {
    class RightContainer(val button: ButtonData? = null) : java.io.Serializable
}
