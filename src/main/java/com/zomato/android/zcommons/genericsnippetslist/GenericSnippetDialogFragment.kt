/*
 * Builds a dialog fragment that gets its data from newInstance: the footer of a GenericDialogData
 * is copied into dialogData, and the opening source is put in the arguments bundle under SOURCE.
 * The fragment's view is a single TextView whose click goes to a listener built from this
 * fragment. Callers can set interaction to hear clicked action items.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A dialog of snippets with a footer; its second footer button dismisses it or hands its action on. */
class GenericSnippetDialogFragment : DialogFragment() {

    /**
     * Holds up to two footer buttons; either one may be null, and both default to null.
     */
    data class Footer(val bottomButton: ButtonData? = null, val bottomButton2: ButtonData? = null) : Serializable
    /**
     * Wraps the footer so the dialog's data can grow without changing newInstance's signature.
     */
    data class DialogData(val footer: Footer? = null) : Serializable

    /**
     * Hears a clicked action item; the fragment holds it in interaction, which may be null.
     */
    interface Interaction {
        fun onActionItemClicked(actionItemData: ActionItemData?)
    }

    var dialogData: DialogData? = null
    var interaction: Interaction? = null

    companion object {
        /**
         * Key in the arguments bundle for the source passed to newInstance.
         */
        const val SOURCE = "source"

        /** The dialog for [data], opened from [source]. */
        @JvmStatic
        fun newInstance(data: GenericDialogData, source: String): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                // Only the footer is carried over. dialogData is a plain property on this
                // instance, so only the source goes into the arguments bundle the framework keeps.
                dialogData = DialogData(data.footer)
                arguments = Bundle().apply { putString(SOURCE, source) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(GenericFormClickListener(this@GenericSnippetDialogFragment, 18)) }
}
