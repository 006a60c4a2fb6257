package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** An API call made on tap. */
class ApiCallActionData(
    var url: String? = null,
    var postParams: String? = null,
    var requestBody: String? = null,
) : Serializable
