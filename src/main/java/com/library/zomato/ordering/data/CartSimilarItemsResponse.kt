package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** Items offered in place of the cart's out-of-stock ones: a header and the items. */
class CartSimilarItemsResponse(
    @SerializedName("header") val header: TextData? = null,
    @SerializedName("items") val items: List<SimilarItem>? = null,
    @SerializedName("tracking_data") private val trackingData: BaseTrackingData? = null,
    /** The sheet's rows and its button. */
    @SerializedName("rows") val rows: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
    @SerializedName("button") val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : Serializable, TrackingDataHolder {
    override fun getTrackingData(): BaseTrackingData? = trackingData

    class SimilarItem(
        @SerializedName("item_details") val itemDetails: ItemDetails? = null,
        @SerializedName("is_selected") val isSelected: Boolean? = null,
    ) : Serializable

    /** The out-of-stock item (by catalogue id) an offer is for. */
    class ItemDetails(
        @SerializedName("catalogue_id") val catelogueId: String? = null,
        @SerializedName("subtitle1") val subtitle1: TextData? = null,
        @SerializedName("tracking_data") private val trackingData: BaseTrackingData? = null,
    ) : Serializable, TrackingDataHolder {
        override fun getTrackingData(): BaseTrackingData? = trackingData
    }
}

/** The cart's out-of-stock items the recommendation sheet opens for, and its default header. */
class CartOosData(
    val header: TextData? = null,
    val unavailableItemDetails: List<UnavailableItemDetails>? = null,
) : Serializable {
    class UnavailableItemDetails(
        val catelogueId: String? = null,
        val name: String? = null,
        val quantity: Int = 0,
        val image: ImageData? = null,
        val tagImage: ImageData? = null,
    ) : Serializable
}
