package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import payments.zomato.paymentkit.tokenisation.PopUp

/** The page asking for a saved card's CVV; a [popUp] from the server shows as an alert box. */
class CardCVVFragment : Fragment() {

    val popUp = MutableLiveData<PopUp?>()

    /** The page's views: its proceed button, and the consent box for saving the card. */
    class Binding(val root: FrameLayout, val proceedButton: ZButton, val consentCheckBox: android.widget.CheckBox)

    lateinit var binding: Binding
    /** True while the CVV is being sent. */
    val loading = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val proceedButton = ZButton(inflater.context)
        val consentCheckBox = android.widget.CheckBox(inflater.context)
        binding = Binding(FrameLayout(inflater.context).apply { addView(proceedButton); addView(consentCheckBox) }, proceedButton, consentCheckBox)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popUp.observe(viewLifecycleOwner, MultiTargetObserver(this, 6))
        loading.observe(viewLifecycleOwner, WriteReviewObserver(this, 5))
    }
}
