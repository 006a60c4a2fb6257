package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The cart's delivery instruction card: its text and its top right button. */
class CartDeliveryInstructionData(
    val title: TextData? = null,
    val topRightButton: ButtonData = ButtonData(),
) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
