package com.library.zomato.ordering.menucart.rv.data

/** An update for the menu rows of item [id]: its new [count], with optional extra info. */
open class MenuItemPayload(val id: String?, val count: Int, private val additionalInfo: Any? = null) {
    fun getAdditionalInfo(): Any? = additionalInfo
}
