package com.application.zomato.language.sideProfile.genericFormV2

import androidx.appcompat.app.AppCompatActivity

/** The generic form (v2); a submitted form is confirmed with [TOAST_MESSAGE]. */
class GenericFormActivityV2 : AppCompatActivity() {
    companion object {
        const val TOAST_MESSAGE = "Submitted successfully"
    }
}
