package com.library.zomato.ordering.orderForSomeOne.data

/** The user's saved contacts and which of them is the default. */
data class AllContactDetails(
    val defaultContactId: String? = null,
    val contacts: ContactSectionDataResponse? = null,
)
