package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A form field row (type 2). */
open class FormFieldDataType2(@SerializedName("id") val id: String? = null) : UniversalRvData, Serializable
