package com.library.zomato.ordering.personaldetails

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The order's personal details page; it closes with the phone number once that is verified. */
class PersonalDetailsActivity : AppCompatActivity() {

    fun onPhoneVerified(phoneNum: String?, countryId: Int) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PHONE, phoneNum).putExtra(EXTRA_COUNTRY_ID, countryId))
        finish()
    }

    companion object {
        const val EXTRA_PHONE = "phone"
        const val EXTRA_COUNTRY_ID = "country_id"
    }
}
