package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4

/** The ZomatoPay bill page's state: its amount input and its bottom button. */
class ZomatoPayV3ViewModel : ViewModel() {
    /** Set when the page's overlay shows an error. */
    val overlayErrorLD = MutableLiveData<Boolean>()

    fun onOverlayError() {
        overlayErrorLD.value = true
    }
    val bottomButtonLD = MutableLiveData<Any?>()

    /** Asks the page to show its cart again. */
    val refreshCartLD = MutableLiveData<Any?>()
    val inputTextLD = MutableLiveData<InputTextDataType4?>()
    val inputEditableLD = MutableLiveData<Boolean>()

    fun getInputTextLD(): LiveData<InputTextDataType4?> = inputTextLD

    fun setInputEditable(editable: Boolean) {
        inputEditableLD.value = editable
    }

    val payClickedLD = MutableLiveData<Boolean>()

    fun onPayClicked() {
        payClickedLD.value = true
    }

    /** Counts the payment retries the user asked for; each starts the payment again. */
    val paymentRetryLD = MutableLiveData<Int>()

    fun retryPayment() {
        paymentRetryLD.value = (paymentRetryLD.value ?: 0) + 1
        onPayClicked()
    }

    /** Set once the user closes the cart. */
    val cartDismissedLD = MutableLiveData<Boolean>()

    fun dismissCart() {
        cartDismissedLD.value = true
    }

    /** A screen to open for a result (a payment step): its intent and request code. */
    val startActivityForResultLD = MutableLiveData<Pair<android.content.Intent, Int>>()

    /** The result of the last screen opened for one: request code, result code and data. */
    val activityResultLD = MutableLiveData<Triple<Int, Int, android.content.Intent?>>()

    /** The offer ribbon stays hidden while the amount is being typed. */
    fun shouldHideRibbon(): Boolean = inputEditableLD.value == true
}
