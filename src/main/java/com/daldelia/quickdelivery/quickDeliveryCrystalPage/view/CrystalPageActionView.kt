package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.widget.TextView
import com.application.zomato.language.sideProfile.TaggedClickListener

/** The quick-delivery order page's action; a tap goes to the [Listener]. */
class CrystalPageActionView(context: Context) : TextView(context) {

    interface Listener {
        fun onActionClicked()
    }

    var listener: Listener? = null

    init {
        setOnClickListener(TaggedClickListener(this, 6))
    }
}
