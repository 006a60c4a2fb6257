package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The cart's location row: its info selection checkbox. */
data class CartLocationData(val infoSelectionContainer: InfoSelectionContainer? = null, val primaryAction: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : Serializable {
    data class InfoSelectionContainer(val checkBoxData: CheckBoxData? = null, val clickAction: ActionItemData? = null, val nativeActionData: Serializable? = null) : Serializable
    data class CheckBoxData(val clickActionData: ActionItemData? = null, val isDisabled: Boolean? = null) : Serializable
}
