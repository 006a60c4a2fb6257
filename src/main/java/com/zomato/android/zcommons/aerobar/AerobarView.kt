package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A one-card aerobar with an action button (e.g. scan the bill); the tap goes to the [AerobarListener]. */
class AerobarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface AerobarListener {
        fun onAerobarActionClicked(action: ActionItemData?)
    }

    var aerobarListener: AerobarListener? = null

    val actionButton = ZButton(context).also {
        it.setText(com.application.zomato.R.string.scan_bill)
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 12))
    }
}
