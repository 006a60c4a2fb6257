package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the page named [page] (e.g. "search") to refresh. */
class RefreshPageData(@SerializedName("page") val page: String? = null) : Serializable
