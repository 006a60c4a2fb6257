package com.zomato.ui.lib.organisms.snippets.otpField

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An OTP field with a resend button; a tap on it asks [listener] to resend with the button's action. */
class OtpFieldSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onResendOtpButtonClicked(action: ActionItemData?, item: Any?)
    }

    var data: OtpFieldSnippetData? = null
    var item: Any? = null
    val resendButton = ZButton(context)
    /** The field the OTP is typed in. */
    val otpEditText = com.zomato.ui.lib.atom.ZOtpEditText(context)

    init {
        addView(otpEditText)
        addView(resendButton)
        resendButton.setOnClickListener(ButtonClickListener(this, 17))
    }
}

/** The field's data: its OTP snippet with the resend button. */
class OtpFieldSnippetData(val otpSnippetData: OtpSnippetData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class OtpSnippetData(val buttonData: ButtonData? = null) : java.io.Serializable
}
