package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/** The count picked on a stepper. */
data class ZiaStepperRequestActionContent(val count: Int) : Serializable
