package com.calvizo.calvizoCommonsKit.base.gms

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking map. */
class CrystalMapView {
    /** Hears the action of a tapped marker info window. */
    interface InfoWindowActionListener {
        fun onAction(action: ActionItemData)
    }
}
