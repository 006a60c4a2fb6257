package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A form field row (type 2). */
open class FormFieldDataType2 : UniversalRvData, Serializable
