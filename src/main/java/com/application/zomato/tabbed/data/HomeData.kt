package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The home page's load result: the tab's search header, banner, location pill and home button, the side menu
 * with its header, the floating view over the tabs, the tab's rows, the bottom tabs and the instant cart's bar; on an error its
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
    @field:com.google.gson.annotations.JsonAdapter(FloatingViewAdapter::class)
    @SerializedName("floating_view") val floatingView: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData? = null,
    @SerializedName("results") val results: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null,
    @SerializedName("bottom_tabs") val bottomTabs: List<com.zomato.android.zcommons.tabbed.data.Tab>? = null,
    @SerializedName("instant_cart") val instantCart: com.zomato.android.zcommons.aerobar.AeroBarData? = null,
) : Serializable

/** Reads the home's floating view: its data is a gold toggle, a button or an image, as its `type` says. */
class FloatingViewAdapter : com.google.gson.JsonDeserializer<com.zomato.android.zcommons.tabbed.data.TabFloatingViewData> {
    override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext) =
        json.asJsonObject.let { view ->
            val type = when (view.get("type")?.asString) {
                "gold_toggle" -> com.zomato.android.zcommons.search.goldtoggle.ToggleData::class.java
                "button" -> ButtonData::class.java
                else -> com.zomato.ui.atomiclib.data.image.ImageData::class.java
            }
            com.zomato.android.zcommons.tabbed.data.TabFloatingViewData(context.deserialize<Any>(view.get("data"), type),
                context.deserialize(view.get("config"), com.zomato.android.zcommons.tabbed.data.TabFloatingViewData.FloatingViewConfig::class.java))
        }
}
