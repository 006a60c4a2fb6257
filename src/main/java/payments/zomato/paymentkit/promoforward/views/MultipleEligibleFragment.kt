package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.paymentmethodsv2.ResultObserver

/** The promo sheet shown when several payment methods are eligible for the promo; its title shows [titleText]. */
class MultipleEligibleFragment : Fragment() {

    lateinit var title: TextView

    /** The sheet's size: [heightRatio] of the screen's height. */
    class BottomSheetData(val heightRatio: Double? = null) : java.io.Serializable

    var bottomSheetData: BottomSheetData? = null

    /** A view added under the promos; the sheet grows by its height. */
    var addOnView: View? = null
    val titleText = MutableLiveData<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        title = TextView(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleText.observe(viewLifecycleOwner, ResultObserver(this, 1))
    }
}
