/*
 * Builds a screen holding one button in a frame. The button gets a click listener built from the
 * intent's ActionItemData only when EXTRA_ACTION holds one. handleActionItem resolves an action
 * against this activity.
 */
package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shown once a gold membership refund went through; its button carries out the action the page was opened with. */
class GoldRefundSuccessActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var actionButton: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionButton = ZButton(this)
        setContentView(FrameLayout(this).apply { addView(actionButton) })
        (intent.getSerializableExtra(EXTRA_ACTION) as? ActionItemData)?.let {
            actionButton.setOnClickListener(ActionClickListener(0, this, it))
        }
    }

    fun handleActionItem(actionItemData: ActionItemData) {
        ActionItemResolver.resolve(actionItemData, this)
    }

    companion object {
        const val EXTRA_ACTION = "action_item_data"
    }
}
