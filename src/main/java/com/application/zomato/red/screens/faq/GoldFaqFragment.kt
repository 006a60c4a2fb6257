package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetView

/** The Gold FAQ page, with a floating pill shown while the page has one. */
class GoldFaqFragment : Fragment() {

    val floatingPillLD = MutableLiveData<FloatingPillWidget?>()
    var floatingPillContainer: View? = null
    var floatingPillView: ZFloatingPillWidgetView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        floatingPillView = ZFloatingPillWidgetView(inflater.context)
        floatingPillContainer = FrameLayout(inflater.context).apply { visibility = View.GONE; addView(floatingPillView) }
        return FrameLayout(inflater.context).apply { addView(floatingPillContainer) }
    }
}
