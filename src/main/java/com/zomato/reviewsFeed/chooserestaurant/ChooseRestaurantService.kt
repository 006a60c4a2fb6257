package com.zomato.reviewsFeed.chooserestaurant

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The restaurant search of the review pages (on the app's client). */
interface ChooseRestaurantService {
    @GET("reviews/search_restaurants")
    suspend fun searchRestaurants(@Query("q") query: String): Response<RestaurantSearchResponse>
}

/** The restaurants matching a search. */
class RestaurantSearchResponse(@SerializedName("results") val results: List<Result>? = null) {
    /** A found restaurant. */
    class Result(@SerializedName("res_id") val resId: String? = null, @SerializedName("name") val name: String? = null)
}
