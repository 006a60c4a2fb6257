package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.application.zomato.language.sideProfile.genericForm.ClickRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking map: its map fragment and a loader; its close button takes the map away. */
class CrystalMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Hears the action of a tapped marker info window. */
    interface InfoWindowActionListener {
        fun onAction(action: ActionItemData)
    }

    class Binding(val loader: View, val closeButton: View)

    var mapFragment: CrystalMapFragment? = null
    val binding = Binding(ProgressBar(context).also { addView(it) }, ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); addView(it, -2, -2) })

    init {
        binding.closeButton.setOnClickListener(ClickRouter(this, 5))
    }
}
