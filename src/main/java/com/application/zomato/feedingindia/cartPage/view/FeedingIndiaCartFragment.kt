/*
 * Shows the donation cart as a dialog: its rows in a RecyclerView above a GenericCartButton and a
 * payment-failure banner. onViewCreated finds the views and takes a FeedingIndiaCartViewModel from
 * the fragment's ViewModelProvider. It makes that view model the cartPaymentListener, observes the
 * view model's LiveData and the fragment's own, then loads the cart. The lateinit views are set
 * only there, so updateCartButton and dineActionProgressView must not be used before the view
 * exists.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.anim.DineActionProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import java.lang.ref.WeakReference
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentListener
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The feeding-india donation cart sheet with its bottom cart button. */
class FeedingIndiaCartFragment : DialogFragment() {

    /** The donation option or citizenship checkbox just picked. */
    val itemSelectedLD = MutableLiveData<Any?>()

    /**
     * Built with the fragment's renderers when the fragment is constructed, so it outlives each
     * view, and every recreated RecyclerView gets the same adapter.
     */
    private val itemsAdapter = UniversalAdapter(UiKitRenderers.get(this))

    /** The cart's rows: its donation options and checkboxes. */
    fun adapter(): UniversalAdapter = itemsAdapter

    /** Asks the sheet to close. */
    val dismissLD = MutableLiveData<Any?>()

    /**
     * Null until onViewCreated sets it to the view model.
     */
    var cartPaymentListener: CartPaymentListener? = null

    /** Runs the sheet's delayed ticks; made on the first one. */
    var handler: android.os.Handler? = null
    lateinit var cartButtonContainer: View
    lateinit var cartButton: GenericCartButton
    lateinit var pgFailure: TextView

    /** The dine-action progress (title, bar, cancel button) that fades in over the cart button. */
    val dineActionProgressView = lazy {
        // Built on the first read of value. It needs the view to exist, appends the hidden
        // progress container to the root, which must be a ViewGroup, and holds the views only
        // through weak references.
        val context = requireContext()
        val title = ZTextView(context)
        val progressBar = ZProgressBar(context)
        val cancelButton = ZButton(context)
        val progressContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(title)
            addView(progressBar)
            addView(cancelButton)
        }
        (requireView() as ViewGroup).addView(progressContainer)
        DineActionProgressView(
            WeakReference(title), WeakReference(progressBar), WeakReference(cancelButton),
            WeakReference(cartButtonContainer), WeakReference(progressContainer),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feeding_india_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! fails with a NullPointerException if the layout lacks that id.
        cartButtonContainer = view.findViewById<View>(R.id.cart_button_container)!!
        cartButton = view.findViewById<GenericCartButton>(R.id.generic_cart_button)!!
        pgFailure = view.findViewById<TextView>(R.id.pg_failure)!!
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context) }.adapter = itemsAdapter
        val viewModel = ViewModelProvider(this).get(FeedingIndiaCartViewModel::class.java)
        // Calls made through cartPaymentListener reach the view model, which posts the matching
        // action name, such as checkout, to paymentActionLD.
        cartPaymentListener = viewModel
        cartButton.setCartButtonClickListener(CartButtonActionListener(this))
        pgFailure.setOnClickListener(MultiActionClickListener(this, 0))
        viewModel.cartButtonDataLD.observe(viewLifecycleOwner, PaymentUiObserver(0, this, viewModel))
        viewModel.donateNowButtonDisabledStateLd.observe(viewLifecycleOwner, CartOutcomeObserver(0, this, viewModel))
        viewModel.cartButtonError.observe(viewLifecycleOwner, CartButtonStateObserver(this, viewModel))
        dismissLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        viewModel.dineActionProgressLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 1))
        itemSelectedLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 2))
        viewModel.cartButtonVisibleLD.observe(viewLifecycleOwner, ObserverRouter(this, 0))
        viewModel.donationPlacedLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 2))
        // Each new list of rows replaces the adapter's data.
        viewModel.itemsLD.observe(viewLifecycleOwner) { itemsAdapter.setData(it) }
        // A fresh start always loads. After recreation the retained view model keeps its rows, so
        // the cart loads again only if no rows had arrived.
        if (savedInstanceState == null || viewModel.itemsLD.value == null) viewModel.loadCart()
    }

    /** Binds the button; a non-empty error shows on the payment-failure banner. */
    fun updateCartButton(data: GenericCartButton.GenericCartButtonData?, isDisabled: Boolean, error: String) {
        cartButton.setCartButtonData(data)
        cartButton.setDisabled(isDisabled)
        pgFailure.text = error
        // An empty error hides the banner: "" sets it to GONE, while any non-empty message is
        // shown as the banner's text.
        pgFailure.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE
    }
}
