package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A title row. */
class TitleRvData(val titleData: TextData? = null) : UniversalRvData
