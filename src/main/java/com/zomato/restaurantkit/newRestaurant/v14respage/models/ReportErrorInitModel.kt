package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** What the report-error page opens with: the query parameters of the link that opened it. */
class ReportErrorInitModel(val queryParams: HashMap<String, String?>) : Serializable
