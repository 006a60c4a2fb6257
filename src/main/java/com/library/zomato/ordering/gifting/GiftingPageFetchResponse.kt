package com.library.zomato.ordering.gifting

import com.zomato.ui.lib.snippets.SnippetResponseData

/** The gifting page: an optional title and its snippets. */
class GiftingPageFetchResponse(
    val titleSnippet: Any? = null,
    val items: List<SnippetResponseData>? = null,
    val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    val postbackParams: String? = null,
)
