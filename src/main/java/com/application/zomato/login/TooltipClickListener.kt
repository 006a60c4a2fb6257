package com.application.zomato.login

import android.view.View
import android.view.ViewGroup
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipController
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipData2

/** The app's merged tooltip click listener; kind 1: a tap on the tooltip's bubble closes it. */
class TooltipClickListener(
    val rootView: ViewGroup?,
    val overlay: View,
    val tooltip: TooltipData2,
    val controller: TooltipController,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> controller.dismiss(rootView)
        }
    }
}
