package com.library.zomato.ordering.orderForSomeOne.data

/** The saved contacts, in sections. */
data class ContactSectionDataResponse(val results: List<ContactSection>? = null) {
    data class ContactSection(val items: List<ContactSectionItem>? = null)
}
