package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** An action that calls an API: where, with what post body, and how. */
class APICallMultiActionData(
    val url: String?,
    val type: String? = null,
    val postBody: String? = null,
    val shouldNotUseV2: Boolean? = null,
) : Serializable
