/*
 * A linear layout holding two text buttons, retry and then bottom, added in that order at
 * construction. Init gives each button its own click listener, both built from this view, and
 * interaction is null until the screen sets it.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener

/** The chat's empty or error state; its retry button goes to [interaction]. */
class ChatSDKNoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Neither callback has a default body, so every implementer must handle both.
     */
    interface Interaction {
        fun onRetryClicked()
        fun onBottomButtonClicked()
    }

    var interaction: Interaction? = null
    val retryButton = TextView(context).also { addView(it) }
    val bottomButton = TextView(context).also { addView(it) }

    init {
        retryButton.setOnClickListener(GenericFormClickListener(this, 24))
        bottomButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 24))
    }
}
