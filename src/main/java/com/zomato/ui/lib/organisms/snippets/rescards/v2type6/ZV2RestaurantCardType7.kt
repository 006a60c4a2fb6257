/*
 * Binds the type-7 card's row by setting only its bottom strip's click listener; the strip's text
 * is never set here. SnippetDataBinder supplies the setData contract through which the row
 * arrives.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** The v2 type-7 restaurant card; tapping its bottom strip runs the first bottom item's action through [interaction]. */
class ZV2RestaurantCardType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) :
    LinearLayout(context, attrs), SnippetDataBinder<V2RestaurantCardDataType7> {
    interface Interaction {
        fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?)
    }

    val bottomContainer = TextView(context).also { addView(it) }

    override fun setData(data: V2RestaurantCardDataType7?) {
        // A null row sets a null listener, which drops the one left by an earlier bind; otherwise
        // MultiActionClickListener gets code 15, this card and the row.
        bottomContainer.setOnClickListener(data?.let { MultiActionClickListener(15, this, it) })
    }
}
