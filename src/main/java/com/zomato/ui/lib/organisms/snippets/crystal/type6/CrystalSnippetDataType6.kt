package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An order-tracking card with a button at its top right. */
class CrystalSnippetDataType6(
    @SerializedName("top_right_button") val topRightButton: ButtonData = ButtonData(),
) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
