package com.application.zomato.phoneverification.view

import androidx.appcompat.app.AppCompatActivity

/** Verifying the user's phone number. */
class PhoneVerificationActivity : AppCompatActivity() {
    companion object {
        /** The tracking source of a country pick, from the country id. */
        @JvmStatic
        fun countrySource(countryId: Int): String = "country_$countryId"

        /** The tracking source of a login of [loginType]. */
        @JvmStatic
        fun sourceOf(loginType: String?): String = loginType ?: ""
    }
}
