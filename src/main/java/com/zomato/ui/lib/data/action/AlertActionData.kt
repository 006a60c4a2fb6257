package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A native alert dialog to show. */
class AlertActionData(var title: String? = null, var message: String? = null) : Serializable
