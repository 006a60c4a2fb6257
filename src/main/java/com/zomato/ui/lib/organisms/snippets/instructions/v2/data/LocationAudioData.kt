package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A recorded audio instruction; [uploadUrl] is set once the recording is uploaded. */
class LocationAudioData(@SerializedName("upload_url") var uploadUrl: String? = null) : Serializable
