package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The cart's delivery instruction card: its text. */
class CartDeliveryInstructionData(val title: TextData? = null) : Serializable
