package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Removes the snippets [snippetIds] from the tab [tabId] of a tab snippet; once the tab is left empty,
 * [updateSnippetData] is shown in their place.
 */
class RemoveOrUpdateTabSnippetItemActionData(
    @SerializedName("tab_id") val tabId: String? = null,
    @SerializedName("snippet_ids") val snippetIds: List<String>? = null,
    @SerializedName("update_snippet") val updateSnippetData: SnippetResponseData? = null,
) : Serializable

/** EventBus key of [RemoveOrUpdateTabSnippetItemActionData] events. */
object RemoveOrUpdateTabSnippetItemEvent
