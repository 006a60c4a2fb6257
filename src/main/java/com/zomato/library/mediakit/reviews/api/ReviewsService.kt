package com.zomato.library.mediakit.reviews.api

import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The review pages' calls (on the app's client). */
interface ReviewsService {
    @GET("reviews/order_items")
    suspend fun getOrderItems(@Query("order_id") orderId: String?): Response<OrderItemsResponse>

    @GET("reviews/tags")
    suspend fun getReviewTags(@Query("res_id") resId: String?): Response<ReviewTagsResponse>
}

/** An order's items to rate. */
class OrderItemsResponse(@SerializedName("items") val items: List<DeliveryOrderItemData>? = null)

/** The tags a reviewer of a restaurant can pick. */
class ReviewTagsResponse(@SerializedName("tags") val tags: List<ReviewTagItemData>? = null)
