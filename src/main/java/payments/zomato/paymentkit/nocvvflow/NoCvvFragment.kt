/*
 * Keeps a NoCvvDetailsData in the fragment arguments under KEY_DETAILS and shows its amount in one
 * TextView; newInstance is the only code here that puts the details in.
 */
package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** Pays with a saved card without asking for its CVV: the card and amount from "no_cvv_details". */
class NoCvvFragment : Fragment() {

    /**
     * Read from the arguments on each access; it is null when no arguments were set or the stored
     * value is not a NoCvvDetailsData.
     */
    val details: NoCvvDetailsData?
        get() = arguments?.getSerializable(KEY_DETAILS) as? NoCvvDetailsData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = details?.amount }

    companion object {
        const val KEY_DETAILS = "no_cvv_details"

        fun newInstance(data: NoCvvDetailsData): NoCvvFragment = NoCvvFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_DETAILS, data) }
        }
    }
}
