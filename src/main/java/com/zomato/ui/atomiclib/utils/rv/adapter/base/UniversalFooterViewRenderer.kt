package com.zomato.ui.atomiclib.utils.rv.adapter.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders the list's footer row (the loader of an endless list). */
class UniversalFooterViewRenderer {
    /** The footer row's data: the text it shows while more items load. */
    class FooterData(val text: String? = null) : UniversalRvData
}
