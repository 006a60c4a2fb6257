/*
 * Holds the server-sent description of one image-and-text snippet in a list or grid, mapped from
 * JSON by Gson through the @SerializedName keys. The class plugs into shared snippet behaviour by
 * implementing interfaces for click payloads, list identity, rounded corners, selection and span
 * layout. Only getItemSpan has a body; every other member is a constructor property that views
 * read after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.CommonActionPayloadData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectionInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.RoundedRectCornerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3

data class ZV3ImageTextSnippetDataType25(
    @SerializedName("border_color") @Expose override val borderColor: ColorData?=null,
    @SerializedName("unselected_border_color") @Expose val unSelectedBorderColor: ColorData?=null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int?=null,
    @SerializedName("stroke_width") @Expose var strokeWidth: Int?=null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?=null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("top_title") @Expose val topTitle: TextData? = null,
    @SerializedName("is_inactive") @Expose override val isInactive: Boolean? = false,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = false,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    @SerializedName("size") @Expose val size: String? = null,
    @SerializedName("payload") @Expose override val payload: ActionItemData? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var shouldRemoveSubtitleMargin: Boolean? = null,
    @SerializedName("group_id") @Expose override val groupId: String? = null,
    @SerializedName("tooltip_data") @Expose val tooltipData: TooltipActionData? = null,
    override var sectionId: Int? = null,
    override var postBody: String? = null,
    @SerializedName("interactive_snippet_data") @Expose val interactiveSnippetData: InteractiveSnippetDataType3? = null,
) : InteractiveBaseSnippetData(),
    SpanLayoutConfigData,
    UniversalRvData,
    CommonActionPayloadData,
    RvIdentifiable,
    RoundedRectCornerData,
    SelectionInterface,
    SpanLayoutData
{


    // Calls SpanLayoutData's implementation by name through super<SpanLayoutData>, so the number
    // of grid columns this item takes out of totalSpanCount comes from that interface and not from
    // any other supertype.
    override fun getItemSpan(totalSpanCount: Int): Int {
        return super<SpanLayoutData>.getItemSpan(totalSpanCount);
    }
}
