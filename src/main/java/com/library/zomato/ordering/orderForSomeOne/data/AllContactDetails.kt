package com.library.zomato.ordering.orderForSomeOne.data

/** The user's saved contacts and which of them is the default, with the page's header. */
data class AllContactDetails(
    val defaultContactId: String? = null,
    val contacts: ContactSectionDataResponse? = null,
    val header: OrderForSomeOneHeaderData? = null,
)
