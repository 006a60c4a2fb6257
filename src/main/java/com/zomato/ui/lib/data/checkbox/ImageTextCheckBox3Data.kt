package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A checkbox row with an image and text. */
class ImageTextCheckBox3Data(@SerializedName("checkbox") val checkBoxData: CheckBoxData? = null) : Serializable {
    /** The checkbox and whether it is ticked. */
    class CheckBoxData(@SerializedName("is_checked") var isChecked: Boolean? = null) : Serializable
}
