package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A wallet page's transactions section: its rows. */
class TransactionTabsData(val items: List<UniversalRvData>? = null) : Serializable
