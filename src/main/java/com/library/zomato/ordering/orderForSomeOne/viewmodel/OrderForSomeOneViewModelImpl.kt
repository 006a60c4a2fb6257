package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.feedingindia.cartPage.view.CartOutcomeObserver
import com.application.zomato.feedingindia.cartPage.view.PaymentUiObserver
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.repo.ContactsRepository
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** Picks the contact an order is placed for, from the saved contacts. */
class OrderForSomeOneViewModelImpl(
    val contactsRepository: ContactsRepository = ContactsRepository(),
) : ViewModel() {

    var defaultContactId: String? = null
    var defaultContactChanged = false
    var selectedContact: ContactSectionItem? = null
    val errorMessageLd = MutableLiveData<String>()
    /** The page's overlay (loader or error); type 1 shows it. */
    val overlayLd = MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()
    /** The contacts shown: the cached list less the deleted ones. */
    val contactListLd = MutableLiveData<List<ContactSectionItem>>()
    /** API calls the page's buttons ask for, for the page to make. */
    val apiActionLd = MutableLiveData<ApiCallActionData>()
    /** A row to take off the page (a contact that was deleted). */
    val removeRowLd = MutableLiveData<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData?>()

    fun onApiAction(apiData: ApiCallActionData?) {
        apiData?.let { apiActionLd.value = it }
    }

    /** Follows the loading of the saved contacts; the result is the contact selected from them. */
    fun loadContacts(contactsResult: LiveData<Resource<AllContactDetails?>>): LiveData<ContactSectionItem?> =
        MediatorLiveData<ContactSectionItem?>().apply { addSource(contactsResult, PaymentUiObserver(2, this@OrderForSomeOneViewModelImpl, this)) }

    /** Follows an add or edit of a contact; the result is the contact as saved. */
    fun onContactSaved(saveResult: LiveData<Resource<ContactSectionItem?>>): LiveData<ContactSectionItem?> =
        MediatorLiveData<ContactSectionItem?>().apply { addSource(saveResult, CartOutcomeObserver(2, this@OrderForSomeOneViewModelImpl, this)) }

    /** Selects the contact the list marks selected, else the default one. */
    fun updateSelectedContact() {
        val items = cachedContacts()
        selectedContact = items.firstOrNull { it.isSelected() } ?: items.firstOrNull { it.id == defaultContactId }
    }

    /** Shows the cached contacts again, after they changed in place. */
    fun refreshContactList() {
        contactListLd.value = cachedContacts()
    }

    private fun cachedContacts(): List<ContactSectionItem> =
        contactsRepository.contactsLd.value?.data?.results.orEmpty().flatMap { it.items.orEmpty() }.filterNot { it.contactDeleted }

    companion object {
        /** Caches loaded contacts and selects one of them; an error shows its message. */
        @JvmStatic
        fun onContactsResult(vm: OrderForSomeOneViewModelImpl, result: MediatorLiveData<ContactSectionItem?>, resource: Resource<AllContactDetails?>) {
            // The page's loader shows while the contacts load, and goes once they are answered.
            vm.overlayLd.value = com.zomato.android.zcommons.overlay.NitroOverlayData().apply { overlayType = if (resource.status == Resource.Status.LOADING) 1 else 0 }
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    vm.defaultContactId = resource.data?.defaultContactId
                    vm.contactsRepository.contactsLd.value = Resource(Resource.Status.SUCCESS, resource.data?.contacts, null)
                    vm.updateSelectedContact()
                    result.value = vm.selectedContact
                    vm.refreshContactList()
                }
                Resource.Status.ERROR -> vm.errorMessageLd.value = resource.message
                else -> {}
            }
        }
    }
}
