/*
 * Appends a right button to the ratings row's layout when the holder is built and gives the
 * button's tap listener this holder, whose mutable [data] and fixed [interaction] are what it
 * carries.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The restaurant page's ratings row; the first rating's right button runs its action through [interaction]. */
class RestaurantRatingSnippetVH(itemView: LinearLayout, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only the right button of each rating is modelled; both the list and each button may be null.
     */
    data class RatingViewData(val rightButton: ButtonData? = null)
    data class Data(val restaurantRatingViewData: List<RatingViewData>? = null)

    interface Interaction {
        fun handleClickAction(action: ActionItemData)
    }

    var data: Data? = null
    /**
     * Created in code and appended as the layout's last child, so it comes after any views the
     * layout already holds.
     */
    val rightButton: View = TextView(itemView.context).also { itemView.addView(it) }

    init {
        rightButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 28))
    }
}
