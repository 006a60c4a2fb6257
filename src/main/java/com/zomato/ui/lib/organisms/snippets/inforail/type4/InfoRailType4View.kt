package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An info rail; a tap on a rail with an action, or on its right icon, hands it to the [Interaction]. */
class InfoRailType4View(context: Context, val interaction: Interaction) : LinearLayout(context) {

    interface Interaction {
        fun onInfoRailType4Clicked(action: ActionItemData)

        /** The rail's right icon was tapped. */
        fun onInfoRailType4RightIconClicked(action: ActionItemData?) {}
    }

    var data: InfoRailType4Data? = null
        private set

    val textView = TextView(context).also { addView(it) }
    val rightIcon = View(context).also { addView(it); it.setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this, 15)) }

    fun setData(data: InfoRailType4Data?) {
        this.data = data
        textView.text = data?.text
        setOnClickListener(MultiActionClickListener(20, data, this))
    }
}
