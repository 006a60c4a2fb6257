package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import java.io.Serializable

/** The print settings: each setting's choices at its right. */
class PrintSettingData(var settings: List<SettingData>? = null) : Serializable {
    class SettingData(var rightSection: RightSectionData? = null, var settingType: String? = null) : Serializable {
        class RightSectionData(var choices: List<ChoiceData>? = null) : Serializable {
            class ChoiceData(var choiceType: String? = null, var text: String? = null) : Serializable
        }
    }
}
