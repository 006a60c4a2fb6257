package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** The card-tokenisation opt-in sheet; its close button closes the payment page under it. */
class TokenisationOptInBottomSheetFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(View(context).apply {
                id = com.application.zomato.R.id.back_button
                setOnClickListener(ClickDispatchListener(this@TokenisationOptInBottomSheetFragment, CLOSE_CLICK))
            })
        }

    companion object {
        /** Any kind the dispatcher does not name closes this sheet's page. */
        const val CLOSE_CLICK = -1
    }
}
