/*
 * Lays out a submit button, labelled from the app's submit string, beside a second button. Each
 * button gets a click listener only when the intent carries an ActionItemData under its own key:
 * EXTRA_ACTION for submit and EXTRA_BOTTOM_ACTION for the bottom one. handleActionItem resolves an
 * action against this activity.
 */
package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Asks why a gold membership is being refunded; its button carries out the action the page was opened with. */
class RefundGoldFeedbackActivity : AppCompatActivity() {

    /**
     * Both buttons are assigned in onCreate before any use; reading either one earlier throws.
     */
    lateinit var submitButton: ZButton
    lateinit var bottomButton: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        submitButton = ZButton(this).also { it.setText(com.application.zomato.R.string.submit) }
        bottomButton = ZButton(this)
        setContentView(android.widget.LinearLayout(this).apply { addView(submitButton); addView(bottomButton) })
        (intent.getSerializableExtra(EXTRA_BOTTOM_ACTION) as? ActionItemData)?.let {
            bottomButton.setOnClickListener(com.application.zomato.login.ClickDispatcher(1, this, it))
        }
        (intent.getSerializableExtra(EXTRA_ACTION) as? ActionItemData)?.let {
            submitButton.setOnClickListener(MultiActionClickListener(0, it, this))
        }
    }

    fun handleActionItem(item: ActionItemData) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(item, this)
    }

    /**
     * The two keys are distinct so each button can take its own action. A missing or wrongly typed
     * extra leaves only that button without a listener.
     */
    companion object {
        const val EXTRA_ACTION = "action_item_data"
        const val EXTRA_BOTTOM_ACTION = "bottom_action_item_data"
    }
}
