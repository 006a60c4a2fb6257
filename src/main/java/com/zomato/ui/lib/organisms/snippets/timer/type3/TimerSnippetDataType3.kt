package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A countdown snippet of the cart, identified by [id], running for [durationSeconds]. */
data class TimerSnippetDataType3(
    @SerializedName("id") val id: String? = null,
    @SerializedName("duration") val durationSeconds: Long? = null,
) : UniversalRvData, Serializable
