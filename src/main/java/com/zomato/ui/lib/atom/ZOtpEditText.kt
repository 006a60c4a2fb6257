package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.application.zomato.user.profile.view.ClickDispatcher

/** An OTP field: a tap keeps the cursor at the end and then tells [otpClickListener]. */
class ZOtpEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    var otpClickListener: View.OnClickListener? = null

    init {
        setOnClickListener(ClickDispatcher(this, 27))
    }
}
