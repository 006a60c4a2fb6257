/*
 * Renders a type-14 info rail as a frame holding one title text view. setData stores the bound
 * data and writes its title into that view. The click handler is a ClickActionListener built once,
 * at construction, from the constructor's listener and this view. The listener therefore stays
 * fixed for the view's life, while only the data changes with each bind.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** An info rail; a tap reports its data to [listener]. */
class ZInfoRailType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: Listener? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onZInfoRailType14Clicked(data: ZInfoRailType14Data?)
    }

    var data: ZInfoRailType14Data? = null
        /**
         * Only setData writes it, so it always matches the title last shown.
         */
        private set

    val title = ZTextView(context).also { addView(it) }

    init {
        // Set once here; no later call replaces this handler.
        setOnClickListener(ClickActionListener(12, listener, this))
    }

    fun setData(data: ZInfoRailType14Data?) {
        this.data = data
        // A null data or a null title is passed on as null.
        AtomicViewUtils.setTextData(title, data?.title)
    }
}

/** An info rail's text and the action its tap starts. */
class ZInfoRailType14Data(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
