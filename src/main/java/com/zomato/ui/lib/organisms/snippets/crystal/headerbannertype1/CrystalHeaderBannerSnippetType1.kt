/*
 * A banner frame layout with one text view acting as its button: setData stores the data and
 * copies the button text, while the click listener, set once when the field is built, is made from
 * this view, so only currentData changes between binds.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The crystal page's header banner (type 1); its button reports the action to run. */
class CrystalHeaderBannerSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: CrystalHeaderBannerSnippetType1Data? = null
        /**
         * Only setData can change it, which keeps it in step with the shown text.
         */
        private set

    val button = ZTextView(context).also {
        addView(it)
        it.setOnClickListener(IndexedClickListener(this, 23))
    }

    fun setData(data: CrystalHeaderBannerSnippetType1Data?) {
        currentData = data
        // Null data or a null buttonData clears the text.
        button.text = data?.buttonData?.text
    }
}

/** A [CrystalHeaderBannerSnippetType1]'s button and the banner's own action. */
class CrystalHeaderBannerSnippetType1Data(val buttonData: ButtonData? = null, val actionItemData: ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
