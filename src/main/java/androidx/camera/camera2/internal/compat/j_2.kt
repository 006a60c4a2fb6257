package androidx.camera.camera2.internal.compat

import android.view.View
import android.view.ViewGroup
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/** Posted task: gives the retry sheet's [view] a height of [height] px while the sheet is added. */
class j_2(private val fragment: RetryV2BottomSheetFragment, private val height: Int, private val view: View) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
    }
}
