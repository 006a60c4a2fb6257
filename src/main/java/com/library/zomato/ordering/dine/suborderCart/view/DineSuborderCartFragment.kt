package com.library.zomato.ordering.dine.suborderCart.view

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator

/** The dine sub-order cart; a failed payment shows a view whose tap retries and hides it; cart errors show as a dialog. */
class DineSuborderCartFragment : androidx.fragment.app.DialogFragment(),
    com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SubOrderOptionsView.Listener,
    com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemSnippet.Listener {

    /** A screen to open for a result: its intent and request code. */
    val startForResultLD = MutableLiveData<Pair<android.content.Intent?, Int>>()

    /** A cart error to show as a dialog. */
    val errorDialogLD = MutableLiveData<DineSuborderCartErrorDialogData?>()

    /** An action of the cart to carry out. */
    val actionLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()
    /** A message to show as a toast. */
    val toastLD = MutableLiveData<String?>()

    lateinit var pgFailure: View
    lateinit var processingPaymentContainer: View
    lateinit var processingPaymentText: android.widget.TextView

    /** The message shown while the payment is processed; null hides it. */
    val processingPaymentLD = MutableLiveData<String?>()
    var errorDialog: AlertDialog? = null
    lateinit var cartButtonBannerContainer: View

    // The page's overlay, its list and the bottom: the cart button (with the banner over it) in its container.
    lateinit var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>
    lateinit var bottomContainer: View
    lateinit var rv: androidx.recyclerview.widget.RecyclerView
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(listOf(
        com.library.zomato.ordering.dine.commons.snippets.SubOrderOptionsVR(this),
        com.library.zomato.ordering.dine.commons.snippets.ZDineUserItemVR(this),
    ))

    /** A sub-order's option or a diner was tapped: an alert action shows its alert ([alertActionLD]), any other runs in the cart's activity. */
    override fun onOptionSelected(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?, index: Int?) = resolveAction(clickAction)

    override fun onItemClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?, item: com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemSnippet.Data?) = resolveAction(action)

    private fun resolveAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        (action?.actionData as? com.zomato.ui.lib.data.action.AlertActionData)?.let { alertActionLD.value = it } ?: com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }
    lateinit var bottomButton: com.zomato.ui.lib.snippets.GenericCartButton
    lateinit var cartButtonContainer: View
    lateinit var bannerImage: android.widget.ImageView
    lateinit var bannerTitle: android.widget.TextView
    lateinit var bannerSubtitle: android.widget.TextView

    /** Whether the list's layout animation and the bottom's slide-in have run since the last reset. */
    var rvAnimated = false
    var bottomButtonAnimated = false

    val pageModelLD = MutableLiveData<com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel>()

    /** A sheet the cart asks to show. */
    val bottomSheetLD = MutableLiveData<com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData?>()

    /** A native alert the cart asks to show. */
    val alertActionLD = MutableLiveData<com.zomato.ui.lib.data.action.AlertActionData>()

    /** Shows the alert while the fragment's activity is alive. */
    fun handleAlertAction(data: com.zomato.ui.lib.data.action.AlertActionData) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        errorDialog = AlertDialog.Builder(activity).setTitle(data.title).setMessage(data.message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Fades the cart button's banner out, then takes it away. */
    fun hideCartButtonBanner() {
        cartButtonBannerContainer.animate().alpha(0f).setDuration(200L).withEndAction(com.application.zomato.gold.newgold.cart.views.CartActionRunnable(this, 4)).start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pgFailure = FrameLayout(inflater.context).apply { visibility = View.GONE }
        val context = inflater.context
        bannerImage = android.widget.ImageView(context)
        bannerTitle = android.widget.TextView(context)
        bannerSubtitle = android.widget.TextView(context)
        cartButtonBannerContainer = android.widget.LinearLayout(context).apply { addView(bannerImage); addView(bannerTitle); addView(bannerSubtitle) }
        bottomButton = com.zomato.ui.lib.snippets.GenericCartButton(context)
        cartButtonContainer = FrameLayout(context).apply { addView(bottomButton) }
        bottomContainer = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(cartButtonBannerContainer); addView(cartButtonContainer, android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        rv = androidx.recyclerview.widget.RecyclerView(context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@DineSuborderCartFragment.adapter
        }
        overlay = com.zomato.ui.android.overlay.NitroOverlay(context)
        processingPaymentText = android.widget.TextView(inflater.context)
        processingPaymentContainer = FrameLayout(inflater.context).apply { visibility = View.GONE; addView(processingPaymentText) }
        return FrameLayout(inflater.context).apply {
            addView(com.zomato.ui.atomiclib.utils.column(rv, bottomContainer, fill = rv), -1, -1)
            addView(this@DineSuborderCartFragment.overlay); addView(pgFailure); addView(processingPaymentContainer)
        }
    }

    fun showPaymentFailure(data: DineCartPaymentFailureUIData?) {
        pgFailure.visibility = View.VISIBLE
        pgFailure.setOnClickListener(DispatchingClickListener(4, data, this))
    }

    companion object {
        /** Shows the error while the fragment's activity is alive; null data shows nothing. */
        @JvmStatic
        fun handleErrorDialog(fragment: DineSuborderCartFragment, data: DineSuborderCartErrorDialogData?) {
            val activity = fragment.activity ?: return
            if (data == null || activity.isFinishing || activity.isDestroyed) return
            fragment.errorDialog = AlertDialog.Builder(activity).setTitle(data.title).setMessage(data.message)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorDialogLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        startForResultLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 8))
        pageModelLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 10))
        toastLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 5))
        actionLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 8))
        alertActionLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 12))
        processingPaymentLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 8))
        bottomSheetLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 7))
        CommonsServiceLocator.createService(DineSuborderCartService::class.java).getPage().answerOrNullOnMain { page -> page?.let { pageModelLD.value = it } }
    }

    /** The sub-order cart on the app's network client. */
    interface DineSuborderCartService {
        @retrofit2.http.GET("dine/suborder_cart")
        fun getPage(): retrofit2.Call<com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel>
    }
}
