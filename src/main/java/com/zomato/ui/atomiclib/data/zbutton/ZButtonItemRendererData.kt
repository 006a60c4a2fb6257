package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A list row holding one button. */
class ZButtonItemRendererData(val zButtonItemData: ZButtonItemData? = null) : UniversalRvData, Serializable
