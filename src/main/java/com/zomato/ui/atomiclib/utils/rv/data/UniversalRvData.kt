package com.zomato.ui.atomiclib.utils.rv.data

/** Any item of a [com.zomato.ui.atomiclib.utils.rv.UniversalAdapter]. */
interface UniversalRvData
