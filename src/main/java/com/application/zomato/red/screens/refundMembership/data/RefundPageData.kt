package com.application.zomato.red.screens.refundMembership.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The membership refund page's rows. */
data class RefundPageData(val items: List<UniversalRvData>? = null)
