package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver

/** The payment options page; its loader shows while [loading] is true. */
class PaymentOptionsFragment : Fragment() {

    var loaderView: View? = null
    val loading = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loaderView = ProgressBar(inflater.context)
        return FrameLayout(inflater.context).apply { addView(loaderView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading.observe(viewLifecycleOwner, DispatchObserver(this, 10))
    }
}
