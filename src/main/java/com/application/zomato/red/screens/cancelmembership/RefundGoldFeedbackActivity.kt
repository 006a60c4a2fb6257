package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Asks why a gold membership is being refunded; its button carries out the action the page was opened with. */
class RefundGoldFeedbackActivity : AppCompatActivity() {

    lateinit var submitButton: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        submitButton = ZButton(this)
        setContentView(FrameLayout(this).apply { addView(submitButton) })
        (intent.getSerializableExtra(EXTRA_ACTION) as? ActionItemData)?.let {
            submitButton.setOnClickListener(MultiActionClickListener(0, it, this))
        }
    }

    companion object {
        const val EXTRA_ACTION = "action_item_data"
    }
}
