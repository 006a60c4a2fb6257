package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2

/** The options of a chat item selection and the counts picked for them. */
class ItemSelectionV2Repo(val options: List<Option>?) {

    class Option(val id: String?, val type: String?, val content: com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data?, var selectedCount: Int = 0) : java.io.Serializable

    data class ItemSelectionV2SubmitData(val summary: String, val options: List<OptionsItemSelectionV2>)

    companion object {
        @JvmStatic
        fun getSelectedCount(option: Option): Int = option.selectedCount
    }
}
