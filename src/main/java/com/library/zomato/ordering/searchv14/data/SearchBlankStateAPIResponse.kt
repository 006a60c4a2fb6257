package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.lib.snippets.SnippetResponseData

/** What search shows before anything is typed. */
class SearchBlankStateAPIResponse(val results: List<SnippetResponseData>? = null)
