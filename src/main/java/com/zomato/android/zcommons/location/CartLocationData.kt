package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The cart's location row: its info selection checkbox. */
data class CartLocationData(
    val infoSelectionContainer: InfoSelectionContainer? = null,
    val primaryAction: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    val bottomCheckboxContainer: BottomCheckboxContainer? = null,
) : Serializable {
    /** The checkbox row under the address: its title, whose suffix icon may carry an action. */
    data class BottomCheckboxContainer(val titleData: TitleData? = null) : Serializable
    data class TitleData(val text: String? = null, val suffixIcon: com.zomato.ui.atomiclib.data.IconData? = null) : Serializable
    data class InfoSelectionContainer(val checkBoxData: CheckBoxData? = null, val clickAction: ActionItemData? = null, val nativeActionData: Serializable? = null) : Serializable
    data class CheckBoxData(val clickActionData: ActionItemData? = null, val isDisabled: Boolean? = null) : Serializable
}
