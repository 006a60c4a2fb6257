package com.application.zomato.phoneverification.view

import androidx.appcompat.app.AppCompatActivity

/** Verifying the user's phone number: shows the page that asks for it. */
class PhoneVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, PhoneVerificationFragment()).commitNow()
        }
    }
    companion object {
        /** The tracking source of a country pick, from the country id. */
        @JvmStatic
        fun countrySource(countryId: Int): String = "country_$countryId"

        /** The tracking source of a login of [loginType]. */
        @JvmStatic
        fun sourceOf(loginType: String?): String = loginType ?: ""
    }
}
