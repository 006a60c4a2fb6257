/*
 * Builds a vertical column of image, title and subtitle in code, then feeds the page's HeaderData
 * into headerData, whose observer is tied to the view lifecycle.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver

/** Asks to save a card as a token; its header shows [headerData] (the page's data). */
class CardTokenisationFragment : Fragment() {

    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var image: ImageView
    val headerData = MutableLiveData<HeaderData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            image = ImageView(context).also { addView(it) }
            title = TextView(context).also { addView(it) }
            subtitle = TextView(context).also { addView(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the value is set. LiveData hands it the latest value
        // once the view lifecycle starts, and again to the new observer after the view is
        // recreated.
        headerData.observe(viewLifecycleOwner, WriteReviewObserver(this, 11))
        // Null page data sets nothing, so the observer sees only a value that was set earlier, if
        // there is one.
        payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, HeaderData::class.java)?.let { headerData.value = it }
    }
}
