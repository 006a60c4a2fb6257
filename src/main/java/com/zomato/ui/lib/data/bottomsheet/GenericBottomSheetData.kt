package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A generic bottom sheet as the server sends it; [dismissActionData] runs when the user closes it. */
open class GenericBottomSheetData(var dismissActionData: ActionItemData? = null) : Serializable {
    /** The sheet's snippet rows. */
    var items: List<SnippetResponseData>? = null

    /** The text under the sheet's bottom buttons, its one bottom button, and its buttons side by side. */
    @com.google.gson.annotations.SerializedName("bottom_text") var bottomText: com.zomato.ui.atomiclib.data.text.TextData? = null
    @com.google.gson.annotations.SerializedName("bottom_button") var bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null
    @com.google.gson.annotations.SerializedName("horizontal_bottom_buttons") var horizontalBottomButtons: HorizontalBottomButtons? = null

    /** Buttons laid side by side at the sheet's bottom. */
    class HorizontalBottomButtons(@com.google.gson.annotations.SerializedName("buttons") val buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null) : Serializable
}
