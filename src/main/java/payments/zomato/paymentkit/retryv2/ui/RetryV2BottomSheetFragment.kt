package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import android.widget.ProgressBar
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackEventObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import payments.zomato.paymentkit.actions.PaymentPageResultData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.paymentmethodsv2.ResultObserver
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/**
 * The sheet offering to retry a failed payment; its background takes [backgroundColor], its first bottom button
 * (argument "bottom_container") hands its action to [viewModel].
 */
class RetryV2BottomSheetFragment : DialogFragment() {

    /** The sheet's state: the last action its buttons asked for. */
    class RetryViewModel : ViewModel() {
        val clickAction = MutableLiveData<ActionItemData?>()
        /** Set when the payment flow behind the sheet is to close. */
        val closePaymentFlow = MutableLiveData<Boolean>()
        /** True while the retry is being worked on. */
        val showProgress = MutableLiveData<Boolean?>()
        /** The retry's result, handed back to the caller. */
        val retryResult = MutableLiveData<PaymentPageResultData?>()
        /** The result to close the host screen with (RESULT_OK). */
        val finishWithResult = MutableLiveData<android.content.Intent?>()
        /** From the sheet's "should_not_proceed_to_payment" argument: the caller is not to pay after a retry. */
        var shouldNotProceed = false

        fun shouldNotProceedToPayment(): Boolean = shouldNotProceed

        /** A button's action goes back to the caller to run; a button without one closes the payment flow. */
        fun handleClickAction(action: ActionItemData?) {
            clickAction.value = action
            if (action == null) closePaymentFlow.value = true else retryResult.value = PaymentPageResultData(triggerAction = action)
        }
    }

    /** The sheet's own look in its page data: its background colour. */
    class SheetData(@com.google.gson.annotations.SerializedName("bg_color") val bgColor: ColorData? = null)

    /** The share of the screen height the sheet takes (argument "height_percentage"). */
    val heightPercentage: Double
        get() = arguments?.getDouble("height_percentage", 0.5) ?: 0.5

    var backgroundView: View? = null
    var progressView: View? = null
    val backgroundColor = MutableLiveData<ColorData>()
    var viewModel: RetryViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[RetryViewModel::class.java].apply {
            shouldNotProceed = arguments?.getBoolean("should_not_proceed_to_payment") ?: false
        }
        val bottomContainer = arguments?.getSerializable("bottom_container") as? RetrySheetBottomContainer
            ?: payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, RetrySheetBottomContainer::class.java)
        // The two buttons, and the loader while it shows, stand side by side.
        return LinearLayout(inflater.context).also {
            backgroundView = it
            it.addView(Button(inflater.context).apply {
                text = bottomContainer?.bottomButton1?.text
                setOnClickListener(MultiActionClickListener(17, this@RetryV2BottomSheetFragment, bottomContainer))
            })
            it.addView(Button(inflater.context).apply {
                text = bottomContainer?.bottomButton2?.text
                setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(SECOND_BUTTON, this@RetryV2BottomSheetFragment, bottomContainer))
            })
            progressView = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { view -> it.addView(view) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(androidx.camera.core.z0(13, this, view))
        backgroundColor.observe(viewLifecycleOwner, DispatchObserver(this, 11))
        payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, SheetData::class.java)?.bgColor?.let { backgroundColor.value = it }
        viewModel?.closePaymentFlow?.observe(viewLifecycleOwner, ResultObserver(this, 2))
        viewModel?.showProgress?.observe(viewLifecycleOwner, FeedbackEventObserver(this, 5))
        viewModel?.retryResult?.observe(viewLifecycleOwner, FeedbackResultObserver(this, 7))
        viewModel?.finishWithResult?.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 26))
    }

    companion object {
        /** ViewHolderClickListener's kind past its own rows: the sheet's second button. */
        private const val SECOND_BUTTON = 16
    }
}
