package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A loading placeholder row shown while the menu loads again. */
class RefreshMenuShimmerData : UniversalRvData
