package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The tips row with a custom tip input. */
data class TipsSnippetDataType3(val id: String? = null, var customTip: String? = null) : UniversalRvData
