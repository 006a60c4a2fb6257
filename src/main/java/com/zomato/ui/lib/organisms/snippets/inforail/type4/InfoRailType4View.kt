package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.widget.TextView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An info rail; a tap on a rail with an action hands it to the [Interaction]. */
class InfoRailType4View(context: Context, val interaction: Interaction) : TextView(context) {

    interface Interaction {
        fun onInfoRailType4Clicked(action: ActionItemData)

        /** The rail's right icon was tapped. */
        fun onInfoRailType4RightIconClicked(action: ActionItemData?) {}
    }

    var data: InfoRailType4Data? = null
        private set

    fun setData(data: InfoRailType4Data?) {
        this.data = data
        text = data?.text
        setOnClickListener(MultiActionClickListener(20, data, this))
    }
}
