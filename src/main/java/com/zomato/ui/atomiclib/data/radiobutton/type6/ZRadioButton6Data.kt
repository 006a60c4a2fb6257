package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A radio option row: its id and whether it is picked. */
data class ZRadioButton6Data(val id: String? = null, var isSelected: Boolean = false) : UniversalRvData
