/*
 * Fetches the quick-delivery order page and turns the server's answer into the view model's Page.
 * load copies the extras into a query, adds the order id when one is set, and runs the call
 * synchronously. Each row is reduced to its first non-null snippet, and empty rows are dropped.
 * The header, cancel policy, info window, indicator flag and map data are packed alongside the
 * items. Because execute blocks, load has to run off the main thread; CrystalPageViewModel.getData
 * calls it on Dispatchers.IO.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.application.zomato.app.ZomatoNetworkConfig
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderView
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView.ZigZagData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The quick-delivery order page's call (on the app's client). */
interface CrystalPageApi {
    /**
     * The path is relative to the client's base URL, and each query map entry becomes a query
     * parameter.
     */
    @GET("gw/quick_delivery/order/crystal")
    fun getPage(@QueryMap query: Map<String, String>): Call<CrystalPageResponse>
}

/** The order page as the server sends it: its header, its timeline's snippets and what its map's top shows. */
class CrystalPageResponse(
    @SerializedName("header") val header: HeaderData? = null,
    @SerializedName("results") val results: List<CrystalPageRow>? = null,
    @SerializedName("cancel_order_policy") val cancelPolicy: CancelOrderPolicyData? = null,
    @SerializedName("marker_info_window") val markerInfoWindow: com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData? = null,
    @SerializedName("small_indicator") val smallIndicator: Boolean? = null,
    @SerializedName("map_data") val mapData: com.zomato.crystal.data.MapData? = null,
    @SerializedName("map_padding") val mapPadding: ArrayList<Int>? = null,
)

/** A timeline row as the server sends it: its snippet under the snippet type's key. */
class CrystalPageRow(
    @SerializedName("crystal_snippet_type_2") val type2: CrystalSnippetDataType2? = null,
    @SerializedName("crystal_snippet_type_6") val type6: CrystalSnippetDataType6? = null,
    @SerializedName("faq_card") val faqCard: FaqCardData? = null,
    @SerializedName("zigzag") val zigZag: ZigZagData? = null,
    @SerializedName("delivery_instruction") val deliveryInstruction: CartDeliveryInstructionData? = null,
    @SerializedName("promise_time") val promiseTime: ImageTextSnippetDataTypePromiseTime? = null,
    @SerializedName("cancel_order_timer") val cancelOrderTimer: CancelOrderTimerData? = null,
    @SerializedName("type_header") val typeHeader: TypeHeaderView.TypeHeaderData? = null,
    @SerializedName("refund_timeline") val refundTimeline: com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH.Data? = null,
) {
    /**
     * Keys are checked in the declared order and the first non-null one wins. A row carrying both
     * type2 and faqCard yields type2. A row with none of them yields null.
     */
    val data: UniversalRvData?
        get() = type2 ?: type6 ?: faqCard ?: zigZag ?: deliveryInstruction ?: promiseTime ?: cancelOrderTimer ?: typeHeader ?: refundTimeline
}

/** Loads the page of order [orderId] (the latest order when null) through the app's network client; null when it fails. */
class CrystalPageLoader(private val orderId: String?) : CrystalPageViewModel.PageLoader {
    /**
     * Blocks the calling thread until the response arrives or the call fails.
     */
    override fun load(extras: Map<String, String>?): CrystalPageViewModel.Page? {
        // The extras are copied, so the caller's map is never changed. Null extras give an empty
        // query.
        val query = HashMap(extras.orEmpty())
        // When orderId is set, it replaces any order_id already in the extras.
        orderId?.let { query["order_id"] = it }
        val response = try {
            // Retrofit's body() is null for a non-2xx response, so such a response also ends in a
            // null Page.
            RetrofitHelper.createService(CrystalPageApi::class.java, ZomatoNetworkConfig.CLIENT_NAME).getPage(query).execute().body()
        } catch (e: Exception) {
            // Any exception, whether from the network or from parsing, is treated as no page.
            null
        } ?: return null
        // Missing results give an empty items list rather than null. Example: rows [type2 row, row
        // with no known key] give one item. Map data is paired only when map_data came; its
        // padding defaults to an empty list.
        return CrystalPageViewModel.Page(response.header, response.results.orEmpty().mapNotNull { it.data }, response.cancelPolicy, response.markerInfoWindow, response.smallIndicator,
            response.mapData?.let { Pair(it, response.mapPadding ?: arrayListOf()) })
    }
}
