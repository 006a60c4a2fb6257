package com.zomato.android.zcommons.referralScratchCard

import java.io.Serializable

/** Asks a page to refresh: [page] names it (e.g. "search"). */
class RefreshPageData(val page: String? = null) : Serializable
