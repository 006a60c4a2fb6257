package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** What the server answered to an API-call action. */
class ApiCallActionResponse(var status: String? = null, var message: String? = null) : Serializable
