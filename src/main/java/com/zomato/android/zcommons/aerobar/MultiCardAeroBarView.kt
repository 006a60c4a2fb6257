package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.application.zomato.activities.DispatchClickListener

/** The aerobar showing several cards at once; "clear all" dismisses them and asks to clear their carts. */
class MultiCardAeroBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface AeroBarClickListener {
        fun onClearAllClicked(resIds: List<String>?, count: Int, callback: ClearAllCallback)
    }

    class MultiCardData(val items: List<AeroBarData>?, val aeroBarClickListener: AeroBarClickListener?)

    class Tracker {
        fun trackClick(item: AeroBarData, type: String) {
            AeroBarTrackingHelper.trackEvent("aerobar_click", type, item.resID, null)
        }
    }

    /** Told when the carts are cleared: the bar goes away. */
    class ClearAllCallback(val view: MultiCardAeroBarView) {
        fun onCleared() {
            view.visibility = View.GONE
        }
    }

    var aeroBarData: MultiCardData? = null
    val tracker = Tracker()
    var isDismissing = false
        private set
    var isAutoScrolling = true
        private set

    val clearAllButton = Button(context).also {
        addView(it)
        it.setOnClickListener(DispatchClickListener(this, 16))
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
    }

    fun dismissAll(animate: Boolean) {
        isDismissing = true
        if (!animate) visibility = View.GONE
    }
}
