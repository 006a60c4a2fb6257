package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The callback request page: its footer button (retry, cancel or another action) and a restart link. */
class CallbackActivity : AppCompatActivity() {

    /** A chat button's action: its type and data. */
    data class ButtonAction(val type: String? = null, val data: Any? = null) : Serializable

    data class FooterButton(val text: String? = null, val buttonAction: ButtonAction? = null) : Serializable

    /** A confirmation the page asks before acting. */
    data class AlertData(
        val image: String? = null,
        val title: String? = null,
        val positiveAction: ButtonData? = null,
        val neutralAction: ButtonData? = null,
        val isBlocking: Boolean? = null,
    ) : Serializable

    var viewModel: CallbackActivityVM? = null
    var footerButton: FooterButton? = null
    var cancelAlertData: AlertData? = null
    var alertData: AlertData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CallbackActivityVM::class.java)
        val root = LinearLayout(this)
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 22))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 21))
        setContentView(root)
        // The footer and the confirmations come with the page's details.
        viewModel?.detailsLD?.observe(this) { details ->
            footerButton = details?.footerButton
            alertData = details?.alertData
            cancelAlertData = details?.cancelAlertData
        }
        viewModel?.loadDetails()
    }
}
