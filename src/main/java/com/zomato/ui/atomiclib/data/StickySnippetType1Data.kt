package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet that sticks to the top of its list while scrolled past. */
class StickySnippetType1Data : UniversalRvData
