/*
 * Describes a savings row whose Data carries a right button, a bottom button, a loader source id
 * and a nested transition that holds a second bottom button. At construction the whole row gets a
 * click listener built with this holder and a fixed number. The right and bottom buttons each get
 * their own such listener too, but only when the layout has them, since findViewById returns null
 * otherwise. interaction and currentData are plain mutable fields set from outside.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A cart savings row; its second button goes to [interaction]. */
class SavingsItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onSavingsButtonClicked(buttonData: ButtonData?)
        /**
         * The right and bottom button callbacks have empty defaults, so an implementer only has to
         * provide onSavingsButtonClicked.
         */
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?) {}
        fun onBottomButtonClicked(buttonData: ButtonData?) {}
    }

    data class Data(
        val transitionData: Transition? = null,
        val rightButtonData: ButtonData? = null,
        val bottomButtonData: ButtonData? = null,
        val loaderSourceId: String? = null,
    )
    data class Transition(val data: TransitionContent? = null)
    data class TransitionContent(val bottomButton2Data: ButtonData? = null)

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 9))
        itemView.findViewById<View>(R.id.savings_right_button)?.setOnClickListener(GenericFormClickListener(this, 13))
        itemView.findViewById<View>(R.id.savings_bottom_button)?.setOnClickListener(SwitchingClickListener(this, 16))
    }
}
