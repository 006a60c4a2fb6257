package com.zomato.dining.resPageV2

import java.io.Serializable

/** What opens a restaurant page: the restaurant and the query params of its fetches. */
class ResPageV2InitModel(val resId: String? = null, val queryParams: HashMap<String, String>? = null) : Serializable
