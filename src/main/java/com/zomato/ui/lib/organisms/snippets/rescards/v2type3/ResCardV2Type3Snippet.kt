package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.atomiclib.data.IconData

/** A restaurant card with a round icon at its top right; a tap on it reports the card's id and icon to [listener]. */
class ResCardV2Type3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Any? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onTopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?)
    }

    var card: ResCardV2Type3Data? = null
    val circularIconView = View(context)

    init {
        addView(circularIconView)
        circularIconView.setOnClickListener(ClickDispatchListener(this, 21))
    }
}

/** The card: its restaurant id and its round icon. */
class ResCardV2Type3Data(val id: String? = null, val circularIconData: IconData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
