package com.zomato.ui.android.tour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.application.zomato.activities.DispatchClickListener
import com.zomato.ui.android.tour.models.NextTouch

/** A spotlight tour over the screen; its "next" button moves to the next target. */
class SpotlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var targets: List<View> = emptyList()
    var currentIndex = 0
        private set
    var isNextClicked = false
    var onNextClickListener: (View?) -> Unit = {}

    val currentTarget: View?
        get() = targets.getOrNull(currentIndex)

    val nextButton = Button(context).also {
        it.setText(com.application.zomato.R.string.next)
        addView(it)
        it.setOnClickListener(DispatchClickListener(this, NEXT))
    }

    /** Moves to the next target; past the last one the tour closes. */
    fun showNext(animate: Boolean, touch: NextTouch) {
        currentIndex++
        if (currentIndex >= targets.size) visibility = View.GONE
    }

    companion object {
        /** Any kind the listener has no branch for is the tour's "next". */
        const val NEXT = 29
    }
}
