/*
 * Reads the AlertBoxData argument each time the dialog is created and maps its title, its subtitle
 * (as the message) and its button texts onto a platform AlertDialog.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

/** A dialog showing the [AlertBoxData] given as argument "alert_box_data"; either button closes it. */
class AlertBoxFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The safe cast leaves data null when the argument is missing or of another type, which
        // gives a dialog with no title, message or button text.
        val data = arguments?.getSerializable("alert_box_data") as? AlertBoxData
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(data?.title)
            setMessage(data?.subtitle)
            setPositiveButton(data?.positiveButton?.text, null)
            // Only an explicit true adds the negative button; null or false leaves one button.
            if (data?.showNegativeButton == true) setNegativeButton(data.negativeButton?.text, null)
        }.create()
    }
}
