/*
 * Shows a phone verification fragment as its whole content. When onPhoneVerified is called, it
 * hands the number and country id back to its caller as an OK result and finishes.
 */
package com.library.zomato.ordering.personaldetails

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The order's personal details page: it checks the phone number and closes with it once that is verified. */
class PersonalDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself, and replacing it
        // again would swap in a fresh one and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, com.library.zomato.ordering.order.CheckPhoneVerificationFragment(), "CheckPhoneVerificationFragment").commitNow()
        }
    }

    fun onPhoneVerified(phoneNum: String?, countryId: Int) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PHONE, phoneNum).putExtra(EXTRA_COUNTRY_ID, countryId))
        // The caller reads the result under EXTRA_PHONE and EXTRA_COUNTRY_ID; the number may be
        // null.
        finish()
    }

    companion object {
        const val EXTRA_PHONE = "phone"
        const val EXTRA_COUNTRY_ID = "country_id"
    }
}
