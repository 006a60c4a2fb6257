/*
 * Checks how OrderForSomeOneViewModelImpl turns contact LiveData sources into selection and list
 * state, using hand-built Resource values. Each test passes a MutableLiveData source to the view
 * model first, observes the LiveData it returns, and only then sets the source's value. The
 * assertions then read the returned LiveData and the view model's exposed fields.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionDataResponse
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderForSomeOneViewModelImplTest {

    @Test
    fun savedContactStaysListedAndIsReselected() {
        val vm = OrderForSomeOneViewModelImpl()
        val cached = ContactSectionItem("7", "Asha")
        val other = ContactSectionItem("8", "Ravi")
        // The repository is seeded with a loaded list so the save can find the stored contact by
        // its id.
        vm.contactsRepository.contactsLd.value = Resource(Resource.Status.SUCCESS,
            ContactSectionDataResponse(listOf(ContactSectionDataResponse.ContactSection(listOf(cached, other)))), null)
        // The default id "7" matches `cached`, which the test later expects to be selected.
        vm.defaultContactId = "7"
        val save = MutableLiveData<Resource<ContactSectionItem?>>()
        val result = vm.onContactSaved(save)
        // An empty observer keeps the returned LiveData active so that values set on `save` pass
        // through it.
        result.observeForever { }
        val edited = ContactSectionItem("7", "Asha K", selected = true)
        // The saved contact shares id "7" but is a new instance with a new name, so the assertions
        // can tell it apart from the listed one.
        save.value = Resource(Resource.Status.SUCCESS, edited, null)
        assertSame(edited, result.value)
        // The list keeps the loaded instances, not the edited copy, and `selectedContact` is the
        // listed instance with the default id.
        assertEquals(listOf(cached, other), vm.contactListLd.value)
        assertTrue(vm.defaultContactChanged)
        assertSame(cached, vm.selectedContact)

        // An error that carries only a blank message is expected to surface the app's generic
        // error string.
        save.value = Resource(Resource.Status.ERROR, null, " ")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong_generic), vm.errorMessageLd.value)
    }

    @Test
    fun loadedContactsSelectTheDefault() {
        val vm = OrderForSomeOneViewModelImpl()
        val asha = ContactSectionItem("7", "Asha")
        val ravi = ContactSectionItem("8", "Ravi")
        val load = MutableLiveData<Resource<AllContactDetails?>>()
        // As in the first test, the returned LiveData is observed before the source gets a value.
        val selected = vm.loadContacts(load)
        selected.observeForever { }
        // The first argument "8" matches `ravi`'s id, so `ravi` is expected to be the selected
        // contact.
        load.value = Resource(Resource.Status.SUCCESS,
            AllContactDetails("8", ContactSectionDataResponse(listOf(ContactSectionDataResponse.ContactSection(listOf(asha, ravi))))), null)
        assertSame(ravi, selected.value)
        assertEquals(listOf(asha, ravi), vm.contactListLd.value)
    }
}
