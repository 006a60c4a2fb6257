package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.red.screens.cancelmembership.ActionClickListener

/** An order-tracking card; a tap on it is handed to its [CrystalSnippetType6Listener] with its data. */
class CrystalSnippetType6View(context: Context, val listener: CrystalSnippetType6Listener?) : FrameLayout(context) {

    interface CrystalSnippetType6Listener {
        fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?)
    }

    fun setData(data: CrystalSnippetDataType6?) {
        setOnClickListener(ActionClickListener(9, this, data))
    }
}
