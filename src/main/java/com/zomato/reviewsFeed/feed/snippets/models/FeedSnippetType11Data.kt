package com.zomato.reviewsFeed.feed.snippets.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A feed post snippet (type 11); autoplay videos are inserted after the last of them. */
class FeedSnippetType11Data(val id: String? = null, val buttonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : UniversalRvData
