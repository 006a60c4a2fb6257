package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A nudge shown as a tooltip: its title and its two buttons. */
class NudgeInfoData(
    val titleData: TextData? = null,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
) : Serializable
