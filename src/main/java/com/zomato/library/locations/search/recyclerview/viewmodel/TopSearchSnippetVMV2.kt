package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.api.TopSearchSnippetV2

/** The location search's top row (v2): the snippet it shows. */
class TopSearchSnippetVMV2(var topSearchSnippet: TopSearchSnippetV2? = null)
