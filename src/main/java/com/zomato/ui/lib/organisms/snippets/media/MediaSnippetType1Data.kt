package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One media slide of a carousel: its content (an image or a video). */
class MediaSnippetType1Data(@SerializedName("media_content") val mediaContent: MediaContent? = null) : UniversalRvData, Serializable {
    class MediaContent(@SerializedName("media_data") val mediaData: Serializable? = null) : Serializable
}
