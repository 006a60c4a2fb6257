package com.application.zomato.subscription.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The subscription page's state; its footer carries the page's main button. */
class SubscriptionViewModel : ViewModel() {
    data class FooterContent(val buttonData: ButtonData? = null, val bottomButton2Data: ButtonData? = null, val bgMedia: Any? = null)

    val footerContentLD: MutableLiveData<FooterContent?>? = MutableLiveData()
    val resolvedActionLD = MutableLiveData<ActionItemData?>()

    /** The page's footer; null takes its button away. */
    val footerDataLD = MutableLiveData<com.application.zomato.subscription.repo.SubscriptionFooterData?>()

    fun resolveAction(action: ActionItemData?) {
        resolvedActionLD.value = action
    }
}
