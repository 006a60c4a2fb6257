package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.interfaces.CacheKeyProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** "open_tab" action: switch to a tab, with its title, query params and cache key. */
class OpenTabActionData(
    override val titleData: TextData? = null,
    val disableSearchTextOnTabSwitch: Boolean? = null,
    val queryParams: Map<String, String>? = null,
    override val cacheKey: String? = null,
) : TitleDataHolder, CacheKeyProvider, Serializable
