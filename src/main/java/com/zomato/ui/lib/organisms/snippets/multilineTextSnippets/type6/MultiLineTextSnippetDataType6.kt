package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.zomato.ui.atomiclib.data.IconData

/** A multi-line text snippet whose middle part expands (isExpanded 1) and collapses (0) by its end icon. */
class MultiLineTextSnippetDataType6(val title: String? = null, val midContainer: MidContainer? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class MidContainer(val text: String? = null, var isExpanded: Int? = null, val endIcon: IconData? = null)
}
