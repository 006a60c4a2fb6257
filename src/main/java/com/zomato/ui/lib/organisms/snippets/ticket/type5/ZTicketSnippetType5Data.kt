/*
 * Models a ticket snippet as Gson reads it. The outer class holds the ticket's look (scallop
 * position, gradient, border and separator) and its tap action. It nests one class per region: the
 * rows, the bottom container, the right box and the bottom tags. Every field is a nullable var
 * that defaults to null, so any region may be missing or be set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import java.io.Serializable

/** A ticket: a title, three rows, an optional right box, a bottom container with a button, and bottom tags. */
class ZTicketSnippetType5Data(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var titleData: TextData? = null,
    @SerializedName("scallop_position_percent") var scallopPositionPercent: Float? = null,
    @SerializedName("bg_gradient") var bgGradientData: GradientColorData? = null,
    @SerializedName("border_color") var borderColorData: ColorData? = null,
    @SerializedName("separator") var separator: SnippetConfigSeparator? = null,
    @SerializedName("top_container") var topContainerData: TicketRowData? = null,
    @SerializedName("middle_container") var middleContainerData: TicketRowData? = null,
    @SerializedName("middle_container_2") var middleContainer2Data: TicketRowData? = null,
    @SerializedName("bottom_container") var bottomContainerData: TicketBottomContainerData? = null,
    @SerializedName("right_container") var rightContainerData: TicketRightContainerData? = null,
    @SerializedName("bottom_tag_container") var bottomTagContainer: TicketBottomTagContainer? = null,
    @SerializedName("click_action") var actionItemData: ActionItemData? = null,
) : UniversalRvData, Serializable

/**
 * One class serves the top, middle and second middle containers: an image on the left, and a title
 * with a subtitle.
 */
class TicketRowData(
    @SerializedName("left_image") var leftImageData: ImageData? = null,
    @SerializedName("title") var titleData: TextData? = null,
    @SerializedName("subtitle") var subtitleData: TextData? = null,
) : Serializable

/**
 * Besides a button and a title, the bottom container has its own background, separator and tap
 * action, apart from the ticket's.
 */
class TicketBottomContainerData(
    @SerializedName("button") var buttonData: ButtonData? = null,
    @SerializedName("title") var titleData: TextData? = null,
    @SerializedName("bg_color") var bgColor: ColorData? = null,
    @SerializedName("separator") var separator: SnippetConfigSeparator? = null,
    @SerializedName("click_action") var actionData: ActionItemData? = null,
) : Serializable

/**
 * The right box keeps a gradient and a plain background colour as separate fields, next to a
 * title, a subtitle and an icon.
 */
class TicketRightContainerData(
    @SerializedName("title") var titleData: TextData? = null,
    @SerializedName("subtitle") var subtitleData: TextData? = null,
    @SerializedName("icon") var iconData: IconData? = null,
    @SerializedName("bg_gradient") var bgGradientData: GradientColorData? = null,
    @SerializedName("bg_color") var bgColor: ColorData? = null,
) : Serializable

/**
 * Holds at most one tag on each side at the bottom.
 */
class TicketBottomTagContainer(
    @SerializedName("left_tag") var leftTagData: TagData? = null,
    @SerializedName("right_tag") var rightTagData: TagData? = null,
) : Serializable
