package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.tabbed.home.LiveDataObserver

/** The prediction-league page: a loader over the page until its intro animation finishes, then pull to refresh. */
class ZPLFragment : Fragment() {
    /** True once the page's intro animation has finished. */
    val animationFinishedLD = MutableLiveData<Boolean>()

    var loadingView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    fun setSwipeRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val swipe = SwipeRefreshLayout(inflater.context).apply { addView(FrameLayout(inflater.context)) }
        swipeRefreshLayout = swipe
        loadingView = ProgressBar(inflater.context)
        return FrameLayout(inflater.context).apply { addView(swipe); addView(loadingView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeRefreshEnabled(false)
        animationFinishedLD.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
    }
}
