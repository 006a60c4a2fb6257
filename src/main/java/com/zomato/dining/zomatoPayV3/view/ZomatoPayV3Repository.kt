package com.zomato.dining.zomatoPayV3.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The bill page's data: the last page response. */
class ZomatoPayV3Repository {

    /** A page response: its sticky snippet at the top. */
    class PageResponse(val topStickySnippetData: UniversalRvData? = null)

    var response: PageResponse? = null

    fun currentResponse(): PageResponse? = response
}
