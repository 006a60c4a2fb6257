package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Data of a "scroll to snippet" action: the id of the snippet to bring into view. */
class ScrollToItemActionData(var id: String? = null) : Serializable
