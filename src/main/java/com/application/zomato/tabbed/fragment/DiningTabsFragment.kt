package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The dining tab of the home screen; when its tabs fail to load, its retry view loads them again. */
class DiningTabsFragment : Fragment() {

    var retryView: View? = null

    /** Loads of the tabs asked for so far. */
    var tabLoads = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val retry = TextView(inflater.context).apply { visibility = View.GONE }
        retry.setOnClickListener(MultiTargetClickListener(this, 1))
        retryView = retry
        return FrameLayout(inflater.context).apply { addView(retry) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTabs()
    }

    fun loadTabs() {
        tabLoads++
    }

    /** The tabs failed to load: the retry view shows. */
    fun showRetry() {
        retryView?.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun refreshTabs(fragment: DiningTabsFragment) {
            fragment.retryView?.visibility = View.GONE
            fragment.loadTabs()
        }
    }
}
