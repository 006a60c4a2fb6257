package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Writes a review of a restaurant (extras "res_name", "res_id", and the fragment's "init_model") as a dining or a
 * delivery review. Changing the type, or leaving, asks first.
 */
class WriteReviewActivity : AppCompatActivity() {

    lateinit var fragment: WriteReviewFragment
    lateinit var radioButtons: List<RadioButton>
    lateinit var selectedRadioButton: RadioButton
    /** Set while a cancelled type change puts the old type back, or saved state is restored, so that no dialog asks. */
    var isTypeChangeCancelled = false
    var restaurantName = ""
    var restaurantId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restaurantName = intent.getStringExtra("res_name").orEmpty()
        restaurantId = intent.getStringExtra("res_id").orEmpty()
        radioButtons = listOf(
            RadioButton(this).apply { id = R.id.dining; setText(R.string.write_review_dining) },
            RadioButton(this).apply { id = R.id.delivery; setText(R.string.write_review_delivery) },
        )
        selectedRadioButton = radioButtons[0]
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(RadioGroup(context).apply { radioButtons.forEach { addView(it) } })
            addView(FrameLayout(context).apply { id = R.id.write_review_container })
        })
        radioButtons[0].isChecked = true
        radioButtons.forEach { button ->
            button.setOnCheckedChangeListener { _, checked ->
                if (!checked) return@setOnCheckedChangeListener
                selectedRadioButton = button
                if (isTypeChangeCancelled) isTypeChangeCancelled = false else showDialog(typeChange = true)
            }
        }
        if (savedInstanceState == null) {
            fragment = WriteReviewFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.write_review_container, fragment).commitNow()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.write_review_container) as WriteReviewFragment
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        isTypeChangeCancelled = true
        super.onRestoreInstanceState(savedInstanceState)
        isTypeChangeCancelled = false
    }

    /** Leaving an unfinished review asks whether to submit or discard it. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showDialog(typeChange = false)
    }

    private fun showDialog(typeChange: Boolean) {
        val dialog = AlertDialog.Builder(this).create()
        val actions = ExitDialogActions(fragment, dialog, this, restaurantName, restaurantId)
        // The dialog's body is the confirmation view: its cancel (a type change) or discard (leaving) button.
        if (typeChange) {
            val alert = AlertData(neutralAction = ButtonData(getString(android.R.string.cancel), ActionItemData()))
            dialog.setView(ExitConfirmationDialog(this, alert, object : ExitConfirmationDialog.Callback {
                override fun onActionClicked(action: ActionItemData?) = actions.onCancel(action ?: ActionItemData())
            }))
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ -> }
        } else {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.write_review_submit)) { _, _ -> actions.onSubmit(ActionItemData()) }
            dialog.setView(WriteReviewExitDialog(this, object : WriteReviewExitDialog.Callback {
                override fun onNegativeAction(action: ActionItemData?) = actions.onDiscard(action ?: ActionItemData())
            }).apply { setData(AlertData(negativeAction = ButtonData(getString(R.string.write_review_discard), ActionItemData()))) })
        }
        dialog.show()
    }

    /** The review is left: submitted, or [discarded]; the caller hears which, for which restaurant. */
    fun onExitConfirmed(restaurantName: String, restaurantId: String, discarded: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("res_name", restaurantName).putExtra("res_id", restaurantId).putExtra("discarded", discarded))
        finish()
    }
}
