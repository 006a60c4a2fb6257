package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import java.io.Serializable

/** A tab's search header as the server sends it: its search bar. */
class SearchSnippetHeaderData(@SerializedName("search_bar") val searchBarData: SearchBarData? = null) : Serializable
