package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** The menu's floating button: what it shows ([fabData]), the saving it names and its saver tag. */
class MenuFabHandler(val rootView: View, val saverContainer: ZTextView?) {
    var fabData: MenuFabData? = null
    var savePrice: String? = null

    fun setFabVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** The floating button's data: its saver tag. */
class MenuFabData(val titleData: MenuFabTitleData? = null) : java.io.Serializable

/** The saver tag: its text ("@@" stands for the saving), fill and border colours. */
class MenuFabTitleData(val tagText: TextData? = null, val tagColorData: ColorData? = null, val borderColor: ColorData? = null) : java.io.Serializable
