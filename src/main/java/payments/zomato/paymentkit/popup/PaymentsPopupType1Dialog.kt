/*
 * Builds the popup's view in code from the PaymentsPopupType1Data that newInstance stores under
 * KEY_DATA: a vertical column with the title text and then the positive button. The button's click
 * goes through a Type2SnippetClickListener given the button data, the POSITIVE_ACTION kind, this
 * dialog and the whole data. The parent fragment is taken as the Listener each time the view is
 * created, so the dialog must be shown as a child of a fragment that implements it.
 */
package payments.zomato.paymentkit.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.Type2SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The payments popup (its [PaymentsPopupType1Data] argument [KEY_DATA]): its title and positive button, whose action goes to [listener] (the parent fragment). */
open class PaymentsPopupType1Dialog : DialogFragment() {

    interface Listener {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    lateinit var listener: Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast has no fallback, so creating the view throws when the dialog is shown from an
        // activity or from a parent that does not implement Listener.
        listener = parentFragment as Listener
        // This is a non-null cast, so the dialog must carry the argument that newInstance puts in;
        // without it this line throws.
        val data = arguments?.getSerializable(KEY_DATA) as PaymentsPopupType1Data
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, data.title) })
            addView(ZButton(context).also {
                it.setButtonData(data.positiveButton)
                it.setOnClickListener(Type2SnippetClickListener(data.positiveButton, POSITIVE_ACTION, this@PaymentsPopupType1Dialog, data))
            })
        }
    }

    companion object {
        const val KEY_DATA = "data"
        /** Type2SnippetClickListener's kind past the snippets' own: the popup's positive action. */
        private const val POSITIVE_ACTION = 4

        @JvmStatic
        fun newInstance(data: PaymentsPopupType1Data) = PaymentsPopupType1Dialog().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
    }
}
