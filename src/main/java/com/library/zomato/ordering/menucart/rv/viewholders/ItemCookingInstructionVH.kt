/*
 * A cooking-instruction row whose click listener is handed this holder.
 * onCookingInstructionClicked passes the current [instruction] on to [interaction].
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener

/** The cart's cooking instruction row; tapping it opens the instruction input through [interaction]. */
class ItemCookingInstructionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCookingInstructionClicked(instruction: String?)
    }

    var interaction: Interaction? = null
    var instruction: String? = null

    init {
        itemView.setOnClickListener(GenericFormClickListener(this, 12))
    }

    fun onCookingInstructionClicked() {
        // With no [interaction] set, the call does nothing. A null [instruction] is passed on as
        // null.
        interaction?.onCookingInstructionClicked(instruction)
    }
}
