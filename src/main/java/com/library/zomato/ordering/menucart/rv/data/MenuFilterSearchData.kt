package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's filter and search row. */
class MenuFilterSearchData : UniversalRvData
