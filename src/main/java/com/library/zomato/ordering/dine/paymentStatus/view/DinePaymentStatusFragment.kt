/*
 * Builds a vertical page of a title, a bottom button, a close image and a second button, and sets
 * up both buttons from serialized ButtonData in the fragment's arguments. The view model turns
 * click actions into clickActionLD values, which onViewCreated observes for as long as the view
 * lives. A switch-order tip from the arguments is read only on a first creation, and each tip
 * value is posted to run later on the view.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The dine payment status page; its button's action goes through the page's view model. */
class DinePaymentStatusFragment : Fragment() {

    /** The page's state: the actions its buttons ask for. */
    class DinePaymentStatusViewModel : ViewModel(), com.library.zomato.ordering.utils.ActionClickHandler {
        /**
         * LiveData keeps its latest value, so an observer attached later, such as one for a
         * recreated view, gets the last action again.
         */
        val clickActionLD = MutableLiveData<ActionItemData>()

        /**
         * A null action is dropped, so clickActionLD never holds null and keeps its previous
         * action.
         */
        override fun handleClickAction(action: ActionItemData?) {
            action?.let { clickActionLD.value = it }
        }
    }

    /**
     * Set in onCreateView; ViewModelProvider(this) scopes it to the fragment, so a recreated view
     * gets the same instance back.
     */
    var viewModel: DinePaymentStatusViewModel? = null
    var bottomButton: ZButton? = null
    val tooltipHelper = com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper()
    lateinit var pageHeaderTitle: View

    /** A tip over the page's title about switching orders (null: the default text). */
    val switchOrderTooltipLD = MutableLiveData<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fetched before the buttons are built, because the second button's listener takes the
        // view model.
        viewModel = ViewModelProvider(this).get(DinePaymentStatusViewModel::class.java)
        val button = ZButton(inflater.context)
        bottomButton = button
        (arguments?.getSerializable(ARG_BUTTON) as? ButtonData)?.let {
            // Only the text of the first button's data is applied; if the argument is missing or
            // not ButtonData, the button stays blank and has no click listener.
            button.text = it.text
            button.setOnClickListener(DispatchingClickListener(3, this, it))
        }
        // The page's second button hands its action to the view model.
        val secondButton = ZButton(inflater.context)
        (arguments?.getSerializable(ARG_SECOND_BUTTON) as? ButtonData)?.let {
            // Unlike the first button, this one takes the whole ButtonData.
            secondButton.setButtonData(it)
            secondButton.setOnClickListener(com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener(6, viewModel, it))
        }
        val title = com.zomato.ui.atomiclib.atom.ZTextView(inflater.context)
        val cross = android.widget.ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@DinePaymentStatusFragment, 9)) }
        pageHeaderTitle = title
        return android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(title); addView(button); addView(cross); addView(secondButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never ends up with two.
        viewModel?.clickActionLD?.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 9))
        // Every tip value, null included, is posted to the view's queue rather than handled right
        // away.
        switchOrderTooltipLD.observe(viewLifecycleOwner) { view.post(com.application.zomato.npsreview.view.SwitchingRunnable(6, this, it)) }
        // The opener's tip (its link's switch_order_tooltip; empty: the default text).
        if (savedInstanceState == null) arguments?.getString(ARG_SWITCH_ORDER_TOOLTIP)?.let { switchOrderTooltipLD.value = it.ifEmpty { null } }
    }

    /** The page's host (parent fragment or activity) as [clazz], when it is one. */
    fun <T> get(clazz: Class<T>): T? =
        parentFragment?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) } ?: activity?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    /**
     * Argument keys: the two button keys hold Serializable ButtonData, and the tooltip key holds a
     * String.
     */
    companion object {
        const val ARG_BUTTON = "bottom_button"
        const val ARG_SECOND_BUTTON = "second_button"
        const val ARG_SWITCH_ORDER_TOOLTIP = "switch_order_tooltip"
    }
}
