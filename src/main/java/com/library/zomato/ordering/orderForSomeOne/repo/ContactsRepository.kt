package com.library.zomato.ordering.orderForSomeOne.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionDataResponse
import com.zomato.commons.network.Resource

/** Holds the user's saved contacts as last loaded. */
class ContactsRepository {
    val contactsLd = MutableLiveData<Resource<ContactSectionDataResponse?>>()
}
