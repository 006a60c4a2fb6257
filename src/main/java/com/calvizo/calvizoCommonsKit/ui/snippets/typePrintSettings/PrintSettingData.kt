/*
 * Gson-mapped print settings: each setting has a type string and a right section of choices, each
 * with a type string and display text. All fields are mutable and nullable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The print settings: each setting's choices at its right. */
class PrintSettingData(@SerializedName("settings") var settings: List<SettingData>? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable {
    /**
     * The print settings snippet picks each choice's listener by comparing settingType with
     * "color" and "orientation"; any other value shares one listener.
     */
    class SettingData(@SerializedName("right_section") var rightSection: RightSectionData? = null, @SerializedName("setting_type") var settingType: String? = null) : Serializable {
        class RightSectionData(@SerializedName("choices") var choices: List<ChoiceData>? = null) : Serializable {
            class ChoiceData(@SerializedName("choice_type") var choiceType: String? = null, @SerializedName("text") var text: String? = null) : Serializable
        }
    }
}
