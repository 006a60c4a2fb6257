/*
 * Shows a platform alert dialog built from a serializable model stored in the fragment's arguments
 * under "init_model", and reports the user's choice to an optional listener. A positive tap passes
 * the model's primary action, a negative tap its secondary action, and a cancel passes null to the
 * dismiss callback. If no listener is set, a tap only closes the dialog.
 */
package com.zomato.library.locations.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Asks the user whether to update the location; the buttons' actions go to [interaction]. */
class UpdateLocationPromptFragment : DialogFragment() {

    data class LocationPromptInitModel(
        val title: String? = null,
        val message: String? = null,
        val primaryText: String? = null,
        val primaryAction: ActionItemData? = null,
        val secondaryText: String? = null,
        val secondaryAction: ActionItemData? = null,
    ) : Serializable

    interface PromptActionListener {
        fun onPrimaryActionClicked(actionItem: ActionItemData?)
        fun onPromptDismissed(actionItem: ActionItemData?)
        fun onSecondaryActionClicked(actionItem: ActionItemData?)
    }

    var interaction: PromptActionListener? = null

    /**
     * Read again on each access; if the argument is missing or of another type this gives null,
     * and every value read from it is null.
     */
    private val initModel: LocationPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationPromptInitModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = initModel
        return AlertDialog.Builder(requireContext())
            .setTitle(model?.title)
            .setMessage(model?.message)
            .setPositiveButton(model?.primaryText) { _, _ -> interaction?.onPrimaryActionClicked(model?.primaryAction) }
            .setNegativeButton(model?.secondaryText) { _, _ -> interaction?.onSecondaryActionClicked(model?.secondaryAction) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel comes from a back press or a touch outside the dialog, not from a button, so no
        // action item applies and null is passed.
        interaction?.onPromptDismissed(null)
    }
}
