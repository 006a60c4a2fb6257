package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.BorderData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An order page snippet (type 6): title and subtitle, a left image, animation or icon, right icons,
 * a top right button, a tag and a message box below.
 */
class CrystalSnippetDataType6(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftImage: ImageData? = null,
    val topLeftImage: ImageData? = null,
    val leftFooterImage: ImageData? = null,
    val leftIconData: IconData? = null,
    val rightIconData: IconData? = null,
    val rightCompositeIconData: RightCompositeIconData? = null,
    val topRightButton: ButtonData? = null,
    val rightTag: TagData? = null,
    val bgColor: ColorData? = null,
    val bottomMessageContainer: BottomMessageContainer? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** A right icon that can pulse behind a highlight. */
class RightCompositeIconData(
    val iconData: IconData? = null,
    val clickAction: ActionItemData? = null,
    val highlightConfigData: HighlightConfigData? = null,
) : Serializable

/** The highlight behind an icon: its colour and whether (and how often) it pulses. */
class HighlightConfigData(
    val shouldHide: Boolean? = null,
    val bgColor: ColorData? = null,
    val shouldAnimate: Boolean? = null,
    val animRepeatCount: Int? = null,
) : Serializable

/** The message box under the snippet, pointed at by a small triangle. */
class BottomMessageContainer(
    val title: TextData? = null,
    val bgColor: ColorData? = null,
    val border: BorderData? = null,
) : Serializable
