package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.paymentmethodsv2.ResultObserver

/**
 * The promo sheet shown when several payment methods are eligible for the promo (its data a [PromoForwardData]); its title shows
 * [titleText], and it is sized to its share of the screen once laid out.
 */
class MultipleEligibleFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /** What a promo sheet is opened with: its title and its share of the screen's height. */
    class PromoForwardData(
        @com.google.gson.annotations.SerializedName("title") val title: String? = null,
        @com.google.gson.annotations.SerializedName("height_ratio") val heightRatio: Double? = null,
    )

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
        val data = payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, PromoForwardData::class.java)
        bottomSheetData = BottomSheetData(data?.heightRatio)
        titleText.value = data?.title
        view.post(androidx.camera.camera2.internal.compat.s(SIZE_SHEET, this, view))
    }

    companion object {
        /** compat/s's kind that sizes this sheet. */
        private const val SIZE_SHEET = 15
    }
}
