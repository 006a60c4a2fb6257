/*
 * Handles emissions from three unrelated LiveData sources, chosen by the integer which: the cart
 * button disabled flag, a post-order payment failure, or a contact add or edit result. Each branch
 * casts receiver and argument to fixed types, so the owner must pair them with the matching which
 * or the first emission throws. No state is kept here; every effect lands on the receiver, the
 * argument or their view models.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentListener
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentViewModel
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

// Shared observer; [which] selects the screen callback that handles the emitted value.
class CartOutcomeObserver(
    val which: Int,
    val receiver: Any?,
    val argument: Any?,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (which) {
            0 -> {
                val fragment = receiver as FeedingIndiaCartFragment
                val viewModel = argument as CartPaymentListener
                fragment.run {
                    val cartButtonData = viewModel.cartButtonDataLD.value
                    // Here the emitted value is the disabled flag itself, while button data and
                    // error are read from the view model; a null flag counts as enabled and a null
                    // error as empty text.
                    val isDisabled = data as Boolean? ?: false
                    val error = viewModel.cartButtonError.value ?: ""
                    updateCartButton(cartButtonData, isDisabled, error)
                }
            }

            1 -> {
                val observer = receiver as PostOrderPaymentViewModel
                val that = argument as PostOrderPaymentActivity
                // A null value means no failure details arrived, which goes to
                // handleMissingPaymentData.
                val postOrderPaymentFailureData = data as PaymentFailureData?
                if (postOrderPaymentFailureData != null) {
                    val failureActionItemData = postOrderPaymentFailureData.failureActionItemData
                    if (failureActionItemData != null) {
                        // A failure with an action item closes the screen, returning that item
                        // under failure_action with RESULT_OK, unless the activity is already
                        // finishing or destroyed, in which case nothing happens.
                        if (!that.isFinishing and !that.isDestroyed) {
                            val intent = Intent()
                            intent.putExtra("failure_action", failureActionItemData)
                            that.setResult(Activity.RESULT_OK, intent)
                            that.finish()
                        }
                    } else {
                        // Without an action item the failure is shown in a bottom sheet on the
                        // same screen.
                        that.showBottomSheet(
                            PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE, postOrderPaymentFailureData)
                        )
                    }
                } else {
                    that.handleMissingPaymentData()
                }
            }

            else -> {
                // Any which other than 0 or 1 lands here; data is a Resource wrapping the contact
                // that was added or edited.
                val that = receiver as OrderForSomeOneViewModelImpl
                val result = argument as MediatorLiveData<ContactSectionItem?>
                val outcome = data as Resource<ContactSectionItem?>
                when (outcome.status) {
                    Resource.Status.SUCCESS -> {
                        val addedOrEditedContact: ContactSectionItem? = outcome.data
                        if (addedOrEditedContact != null) {
                            result.value = addedOrEditedContact
                            val contactSectionDataResponse = that.contactsRepository.contactsLd.value?.data
                            // The saved contact is kept (not deleted) in the cache. Only the first section is searched; a missing
                            // cache, section or matching id changes nothing.
                            contactSectionDataResponse?.results?.getOrNull(0)?.items?.find { it.id == addedOrEditedContact.id }?.contactDeleted = false
                            // A selected contact clears the current selection and recomputes it;
                            // if its id equals defaultContactId, defaultContactChanged is set to
                            // true first.
                            if (addedOrEditedContact.isSelected()) {
                                if (addedOrEditedContact.id == that.defaultContactId) {
                                    that.defaultContactChanged = true
                                }
                                that.selectedContact = null
                                that.updateSelectedContact()
                            }
                        }
                        // The list is refreshed on every SUCCESS, even when the returned contact
                        // is null.
                        that.refreshContactList()
                    }
                    Resource.Status.ERROR -> {
                        // A null or blank message falls back to the generic error string; LOADING
                        // and other statuses do nothing.
                        that.errorMessageLd.value = outcome.message?.takeIf { it.isNotBlank() }
                            ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                    }
                    else -> {}
                }
            }
        }
    }
}
