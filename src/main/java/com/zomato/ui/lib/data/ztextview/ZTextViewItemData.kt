package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A text row: its text and margins. */
data class ZTextViewItemData(val titleData: ZTextData? = null, val layoutConfigData: LayoutConfigData? = null)

/** The list row that shows a [ZTextViewItemData]. */
data class ZTextViewItemRendererData(val data: ZTextViewItemData) : UniversalRvData
