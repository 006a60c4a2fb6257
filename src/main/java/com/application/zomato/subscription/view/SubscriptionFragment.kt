package com.application.zomato.subscription.view

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.SwitchRunnable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.loginConsent.ClickDispatcher

/**
 * The subscription page; its footer button runs the footer's action. When the footer content
 * changes, the page's paddings are set again (more room above a footer with two buttons).
 */
class SubscriptionFragment : Fragment() {
    var viewModel: SubscriptionViewModel? = null
    var containerView: FrameLayout? = null
    /** The page's header, toolbar and status bar strip, coloured with the page's background. */
    var headerView: View? = null
    var toolbarView: View? = null
    var statusBarView: View? = null
    var contentView: FrameLayout? = null
    var footerView: Button? = null
    var backButton: View? = null

    /** Shown as a tab of the home screen's bottom navigation (argument [ARG_INSIDE_BOTTOM_TAB]). */
    fun isInsideBottomTab(): Boolean = arguments?.getBoolean(ARG_INSIDE_BOTTOM_TAB) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        val root = FrameLayout(inflater.context)
        val content = FrameLayout(inflater.context)
        val footer = Button(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 2)) }
        root.addView(content)
        root.addView(footer)
        backButton = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 0)); root.addView(it) }
        containerView = root
        contentView = content
        footerView = footer
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.footerContentLD?.observe(viewLifecycleOwner) { view.post(SwitchRunnable(this, 4)) }
        viewModel?.resolvedActionLD?.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
    }

    companion object {
        const val ARG_INSIDE_BOTTOM_TAB = "inside_bottom_tab"
    }
}
