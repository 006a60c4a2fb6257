/*
 * Lays out a check box, a subtitle icon and a bottom button, added to the row in that order as the
 * fields are initialised. setData keeps the row data and rebuilds the row's and the bottom
 * button's click listeners from it on each call. The subtitle icon's listener comes only from
 * setSubtitleIconAction.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A row with a check box; taps on it go to [interaction], or only toggle the box when the box carries the action. */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?)
        /**
         * Has an empty default body, so implementers may leave it out; the other two methods must
         * be implemented.
         */
        fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {}
        fun onSubtitleIconClicked(actionItemData: ActionItemData)
    }

    class CheckBoxData(val clickActionData: ActionItemData? = null) : Serializable

    class ZCheckBoxType3Data(
        val trackingDataList: List<TrackingData>? = null,
        val clickAction: ActionItemData? = null,
        val checkBoxData: CheckBoxData? = null,
        val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    ) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    val checkBox = CheckBox(context).also { addView(it) }
    var currentData: ZCheckBoxType3Data? = null

    /** The icon beside the subtitle; a tap hands its action to [interaction]. */
    val subtitleIcon = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); addView(it) }

    fun setSubtitleIconAction(action: ActionItemData) {
        subtitleIcon.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(18, this, action))
    }

    val bottomButton = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: ZCheckBoxType3Data?) {
        currentData = data
        // Replaced on every call and built from the new data's clickAction, which is null when
        // data or its action is null.
        setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(15, this, data?.clickAction))
        bottomButton.setButtonData(data?.bottomButton)
        // Data with no bottom button sets the listener to null, which clears any listener an
        // earlier setData gave the button.
        bottomButton.setOnClickListener(data?.bottomButton?.let { com.application.zomato.login.MultiClickListener(20, this, it) })
    }
}
