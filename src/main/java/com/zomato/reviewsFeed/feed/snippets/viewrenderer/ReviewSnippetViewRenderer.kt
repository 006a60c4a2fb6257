package com.zomato.reviewsFeed.feed.snippets.viewrenderer

import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2VMImpl

/** Renders review snippets; their taps go to [interaction]. */
class ReviewSnippetViewRenderer(val interaction: GenericBottomSheetV2VMImpl)
