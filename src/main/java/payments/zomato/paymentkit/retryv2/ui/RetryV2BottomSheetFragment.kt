package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.ui.atomiclib.data.ColorData

/** The sheet offering to retry a failed payment; its background takes [backgroundColor]. */
class RetryV2BottomSheetFragment : DialogFragment() {

    var backgroundView: View? = null
    val backgroundColor = MutableLiveData<ColorData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { backgroundView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundColor.observe(viewLifecycleOwner, DispatchObserver(this, 11))
    }
}
