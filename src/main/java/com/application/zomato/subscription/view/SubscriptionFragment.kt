package com.application.zomato.subscription.view

import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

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
import com.zomato.ui.atomiclib.utils.artSized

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
    var closeButton: View? = null

    /** The footer: a top title, a plain or gradient button, a second button with its label, over a background image. */
    var footerContainer: View? = null
    var footerTopTitle: ZTextView? = null
    var footerButton: ZButton? = null
    var gradientButtonContainer: View? = null
    lateinit var gradientButtonText: ZTextView
    var bottomButton2: ZButton? = null
    var bottomButton2Label: ZTextView? = null
    var footerBgImage: ImageView? = null

    /** The footer shows once the page has been scrolled to this position (-1: at once). */
    var footerVisibleAfter = -1

    /** The furthest position of the page scrolled to so far. */
    var scrolledPosition = 0

    fun updateFooterVisibility() {
        footerContainer?.visibility = if (scrolledPosition >= footerVisibleAfter) View.VISIBLE else View.GONE
    }

    /** Shown as a tab of the home screen's bottom navigation (argument [ARG_INSIDE_BOTTOM_TAB]). */
    fun isInsideBottomTab(): Boolean = arguments?.getString(ARG_INSIDE_BOTTOM_TAB) == "true"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        val root = FrameLayout(inflater.context)
        val content = FrameLayout(inflater.context)
        val footer = Button(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 2)) }
        // The back and close icons stand at the page's top corners, over its content.
        val back = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 0)); backButton = it }
        val close = View(inflater.context).also { it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 2)); closeButton = it }
        val context = inflater.context
        footerBgImage = ImageView(context)
        footerTopTitle = ZTextView(context)
        footerButton = ZButton(context)
        gradientButtonText = ZTextView(context)
        gradientButtonContainer = FrameLayout(context).apply { addView(gradientButtonText) }
        bottomButton2 = ZButton(context)
        bottomButton2Label = ZTextView(context)
        footerContainer = FrameLayout(context).apply {
            visibility = View.GONE
            addView(footerBgImage, -1, -1)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                listOf(footerTopTitle, footerButton, gradientButtonContainer, bottomButton2, bottomButton2Label).forEach { addView(it) }
            })
        }
        root.addView(com.zomato.ui.atomiclib.utils.column(content, footer, footerContainer!!, fill = content))
        root.addView(back, back.artSized(com.application.zomato.R.drawable.placeholder_close))
        root.addView(close, close.artSized(com.application.zomato.R.drawable.placeholder_close, android.view.Gravity.END))
        containerView = root
        contentView = content
        footerView = footer
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.footerContentLD?.observe(viewLifecycleOwner) { footerView?.text = it?.buttonData?.text; view.post(SwitchRunnable(this, 4)) }
        viewModel?.resolvedActionLD?.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
        viewModel?.footerDataLD?.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 8))
        viewModel?.bgColorLD?.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 5))
        if (savedInstanceState == null) viewModel?.loadPage()
    }

    companion object {
        const val ARG_INSIDE_BOTTOM_TAB = "inside_bottom_tab"
    }
}
