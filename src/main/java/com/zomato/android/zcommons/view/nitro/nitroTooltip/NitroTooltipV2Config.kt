package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** How a Nitro tooltip is shown: its anchor, title and buttons, and its placement, size and animation. */
class NitroTooltipV2Config(
    val anchorView: View,
    val titleData: ZTextData?,
    val primaryButtonData: ButtonData?,
    val secondaryButtonData: ButtonData?,
    val primaryButtonClickListener: View.OnClickListener?,
    val secondaryButtonClickListener: View.OnClickListener?,
    val showCrossButton: Boolean,
    val autoDismissDelay: Long,
    val dismissOnOutsideTouch: Boolean,
    val dismissOnAnchorTouch: Boolean,
    val showOverlay: Boolean,
    val isModal: Boolean,
    val showArrow: Boolean,
    val subtitleData: ZTextData?,
    val yOffset: Float,
    val widthRatio: Float,
    val cornerRadius: Float,
    val xOffset: Float,
    val isFocusable: Boolean,
    val isOutsideTouchable: Boolean,
    val gravity: Int,
    val animationStyle: Int,
)
