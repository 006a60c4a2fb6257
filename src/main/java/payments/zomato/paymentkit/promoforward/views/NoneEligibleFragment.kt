/*
 * Builds a vertical sheet holding a plain view and a hidden progress bar, and resolves
 * bottomSheetData while the view is created, so the value exists before the posted c0 runnable of
 * kind SIZE_SHEET gets the fragment and its root. loading is observed with the view lifecycle, so
 * that observer stops when the view is destroyed and is registered again for each new view.
 */
package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import java.io.Serializable

/** The promo sheet shown when no payment method is eligible for the promo; its height follows [bottomSheetData] (its data's share), once laid out. */
class NoneEligibleFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /** The sheet's share of the screen height. */
    data class BottomSheetData(val heightRatio: Double? = null) : Serializable

    var bottomSheetData: BottomSheetData? = null
    var additionalView: View? = null
    var progressView: View? = null
    val loading = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An explicit "bottom_sheet_data" argument wins. The height ratio is read from the page
        // data, which shares the multiple-eligible sheet's PromoForwardData, only when that
        // argument is absent or not a BottomSheetData. If both are missing, the value is null.
        bottomSheetData = arguments?.getSerializable("bottom_sheet_data") as? BottomSheetData
            ?: payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, MultipleEligibleFragment.PromoForwardData::class.java)?.let { BottomSheetData(it.heightRatio) }
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        additionalView = View(inflater.context).also { root.addView(it) }
        // The progress bar is added as GONE, so it takes no space until something makes it
        // visible.
        progressView = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading.observe(viewLifecycleOwner, WriteReviewObserver(this, 9))
        // Posting defers the sizing to a later turn of the main thread, after the view has been
        // attached, rather than running it during onViewCreated.
        view.post(androidx.camera.camera2.internal.compat.c0(SIZE_SHEET, this, view))
    }

    companion object {
        /** compat/c0's kind that sizes this sheet. */
        private const val SIZE_SHEET = 13
    }
}
