package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/** The tabs of a type 5 tab row. */
class TabSnippetType5Data(tabId: Int? = null, items: List<BaseTabSnippetItem>? = null) : BaseTabSnippet(tabId, items)
