package com.library.zomato.ordering.order

import android.os.Bundle
import android.view.View
import androidx.room.s
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment

/** Checks the phone number before an order; the keyboard opens on the number field once it is shown. */
class CheckPhoneVerificationFragment : BasePhoneVerificationFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        phoneInputView.requestFocus()
        phoneInputView.post(s(this, 7))
    }
}
