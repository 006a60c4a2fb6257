package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A stepper option's content: its labels. */
data class StepperV2Data(val labels: List<String>? = null) : Serializable
