package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import payments.zomato.paymentkit.tokenisation.PopUp
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.user.profile.viewHolder.ViewHolderClickListener
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.clickActions.PaymentClickActionResolver
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.network.ApiResponse

/**
 * The page asking for a saved card's CVV (its data the card's id): proceeding sends it again, with the loader on the button until
 * the server answers; a [popUp] from the server shows as an alert box. Ticking the consent box is tracked.
 */
class CardCVVFragment : Fragment() {

    val popUp = MutableLiveData<PopUp?>()

    /** The page's views: its proceed button, and the consent box for saving the card. */
    class Binding(val root: android.view.ViewGroup, val proceedButton: ZButton, val consentCheckBox: android.widget.CheckBox)

    lateinit var binding: Binding
    /** True while the CVV is being sent. */
    val loading = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val proceedButton = ZButton(inflater.context).also { it.setText(com.application.zomato.R.string.proceed) }
        val consentCheckBox = android.widget.CheckBox(inflater.context)
        binding = Binding(com.zomato.ui.atomiclib.utils.column(proceedButton, consentCheckBox), proceedButton, consentCheckBox)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popUp.observe(viewLifecycleOwner, MultiTargetObserver(this, 6))
        loading.observe(viewLifecycleOwner, WriteReviewObserver(this, 5))
        val viewModel = ViewModelProvider(this)[CardCVVViewModel::class.java]
        val cardId = PaymentClickActionResolver.pageData(this, CardData::class.java)?.cardId
        binding.consentCheckBox.setOnClickListener(ViewHolderClickListener(15, this, kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = cardId }))
        binding.proceedButton.setOnClickListener { viewModel.recacheCard(cardId, PaymentHeaders.getHeaderMap(requireContext())) }
        viewModel.loaderVisible.observe(viewLifecycleOwner) { loading.value = it }
        viewModel.recacheResult.observe(viewLifecycleOwner) { result ->
            val resource = result as? Resource<*> ?: return@observe
            viewModel.loaderVisible.value = false
            popUp.value = ((resource.data as? ApiResponse<*>)?.response as? RecacheCardResponse)?.popup
        }
    }

    /** The card the page is opened for. */
    class CardData(@com.google.gson.annotations.SerializedName("card_id") val cardId: String? = null)
}
