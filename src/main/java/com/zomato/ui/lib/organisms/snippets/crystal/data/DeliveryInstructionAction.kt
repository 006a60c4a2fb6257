package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** Opens the delivery instructions of an address: the instructions given so far, and the sheet's snippets. */
class DeliveryInstructionAction(val instructions: String? = null, val items: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null) : Serializable
