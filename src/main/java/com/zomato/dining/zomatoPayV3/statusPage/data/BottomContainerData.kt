package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The status page's bottom container. */
class BottomContainerData(@SerializedName("button") val bottomButtonContainer: BottomButtonContainer? = null) : Serializable
