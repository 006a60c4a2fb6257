/*
 * Holds a photo row of cooking instructions. Click listeners go on the row and on its right icon
 * view, and each is handed this holder. [uiState], [interaction] and [currentData] are mutable
 * fields that nothing in this holder fills, so they stay null until set from outside.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A photo attached to cooking instructions; tapping it removes the photo. */
class ItemImageInstructionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onDisabledClicked()
        fun onRemoveClicked(data: Data?)
        /**
         * The body is empty by default, so an implementer may leave right-icon taps unhandled.
         */
        fun onRightIconClicked(clickAction: ActionItemData?, data: Data?) {}
    }

    data class Data(val isEnabled: Boolean? = null)

    /** The right icon as shown, with its action. */
    data class RightIconData(val clickAction: ActionItemData? = null)
    data class UiState(val rightIconData: RightIconData? = null)

    var uiState: UiState? = null

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 8))
        // findViewById returns null when the layout lacks R.id.instruction_right_icon. In that
        // case the safe call skips the icon's listener.
        itemView.findViewById<View>(R.id.instruction_right_icon)?.setOnClickListener(SwitchingClickListener(this, 14))
    }
}
