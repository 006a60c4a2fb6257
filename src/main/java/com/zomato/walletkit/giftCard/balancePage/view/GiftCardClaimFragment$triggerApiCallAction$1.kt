/*
 * Ties the claim button's loader to a claim call. The loader shows when the call starts and hides
 * on success or failure, and a failure that carries a message also shows that message as a short
 * toast.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.widget.Toast
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** Follows the claim call: the claim button is busy while it runs; a failure's message is shown. */
class `GiftCardClaimFragment$triggerApiCallAction$1`(private val fragment: GiftCardClaimFragment) : ApiCallActionListener {

    override fun onStarted() {
        fragment.claimButton.setLoaderVisible(true)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        fragment.claimButton.setLoaderVisible(false)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        fragment.claimButton.setLoaderVisible(false)
        // Once the fragment is detached its context is null, so no toast is made; the loader has
        // already been hidden.
        val context = fragment.context ?: return
        response?.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
