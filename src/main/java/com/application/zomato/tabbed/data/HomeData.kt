package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The home page's load result: the tab's search header, banner, location pill and home button, and the side menu
 * with its header; on an error its
 * title and subtitle explain it (e.g. no location set).
 */
class HomeData(
    val title: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
    @SerializedName("search_header") val searchHeader: SearchHeaderData? = null,
    @SerializedName("search_snippet_header") val searchSnippetHeader: com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData? = null,
    @SerializedName("banner") val banner: BannerData? = null,
    @SerializedName("location_pill") val locationPill: LocationHeaderPillData? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("action") val action: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @SerializedName("header_image") val headerImage: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @SerializedName("side_menu") val sideMenu: com.application.zomato.user.drawer.DrawerViewModel.DrawerData? = null,
    @SerializedName("side_menu_header") val sideMenuHeader: HeaderData? = null,
) : Serializable
