/*
 * Gson-mapped header data for the restaurant page; every class here is Serializable, so the block
 * can be put into a Bundle.
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The restaurant page header's top block; tapping its info container runs the info's click action. */
class TopContainer(
    @SerializedName("info_container") val infoContainer: InfoContainer = InfoContainer(),
    @SerializedName("bottom_tag") val bottomTag: com.zomato.ui.atomiclib.data.TagData? = null,
    @SerializedName("block_container") val blockContainer: com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData? = null,
    @SerializedName("right_icon") val rightIcon: com.zomato.ui.atomiclib.data.IconData? = null,
) : Serializable {
    /**
     * Only the click action is read from JSON; when click_action is absent it stays null.
     */
    class InfoContainer(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
}
