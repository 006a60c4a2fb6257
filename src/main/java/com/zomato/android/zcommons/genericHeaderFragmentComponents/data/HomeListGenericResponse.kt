package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A generic home list page as the server sends it. */
data class HomeListGenericResponse(
    @SerializedName("page_config") val pageConfig: Any? = null,
    @SerializedName("bottom_container") val bottomContainer: Any? = null,
) : Serializable
