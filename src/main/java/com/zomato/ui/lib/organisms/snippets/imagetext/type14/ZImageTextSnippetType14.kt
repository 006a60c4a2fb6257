/*
 * Stores the snippet's data on setData and posts work carrying the image left margin, to run later
 * on the UI thread. Taps go to a ClickDispatcher built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet (type 14); a tap on it is reported to the [Interaction] with its data. */
class ZImageTextSnippetType14 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var interaction: Interaction? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onType14ItemClicked(data: ZImageTextSnippetDataType14?)
    }

    /**
     * Written only by setData, before the margin work is posted.
     */
    var snippetData: ZImageTextSnippetDataType14? = null
        private set

    /** The image's container; its left margin follows the data's. */
    val imageContainer: android.view.View? = FrameLayout(context).also { addView(it, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    init {
        setOnClickListener(ClickDispatcher(this, 29))
    }

    fun setData(data: ZImageTextSnippetDataType14?) {
        snippetData = data
        // A missing margin becomes 0, held in a mutable IntRef that is handed to the posted
        // runnable.
        val margin = kotlin.jvm.internal.Ref.IntRef().apply { element = data?.imageLeftMargin ?: 0 }
        // Posted, so it runs after setData returns rather than during it.
        post(androidx.camera.camera2.internal.DispatchRunnable(15, this, margin))
    }
}

class ZImageTextSnippetDataType14(val title: String? = null, val clickAction: ActionItemData? = null, val imageLeftMargin: Int? = null) : Serializable, UniversalRvData
