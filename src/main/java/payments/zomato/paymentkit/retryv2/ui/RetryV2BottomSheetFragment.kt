package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/** The payment retry sheet; its first bottom button (argument "bottom_container") hands its action to [viewModel]. */
class RetryV2BottomSheetFragment : Fragment() {
    /** The sheet's state: the last action its buttons asked for. */
    class RetryViewModel : ViewModel() {
        val clickAction = MutableLiveData<ActionItemData?>()

        fun handleClickAction(action: ActionItemData?) {
            clickAction.value = action
        }
    }

    var viewModel: RetryViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = androidx.lifecycle.ViewModelProvider(this)[RetryViewModel::class.java]
        val bottomContainer = arguments?.getSerializable("bottom_container") as? RetrySheetBottomContainer
        return Button(requireContext()).apply {
            text = bottomContainer?.bottomButton1?.text
            setOnClickListener(MultiActionClickListener(17, this@RetryV2BottomSheetFragment, bottomContainer))
        }
    }
}
