package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** Opens the delivery instructions of an address: the instructions given so far. */
class DeliveryInstructionAction(val instructions: String? = null) : Serializable
