/*
 * Wraps the inflated login layout and looks up its content container, phone field, clear button
 * and email field once, when the binding is built.
 */
package com.application.zomato.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.application.zomato.R

/** View binding of R.layout.activity_login. */
class LoginActivityBinding(val root: View) {
    /**
     * Each lookup is forced with !!, so a layout missing any of these ids throws here.
     */
    val contentContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.content_container)!!
    val phoneInput: EditText = root.findViewById<EditText>(R.id.phone_input)!!
    val clearPhoneButton: View = root.findViewById<View>(R.id.clear_phone_button)!!
    val emailInput: com.google.android.material.textfield.TextInputLayout = root.findViewById(R.id.email_input)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoginActivityBinding =
            LoginActivityBinding(inflater.inflate(R.layout.activity_login, null, false))
    }
}
