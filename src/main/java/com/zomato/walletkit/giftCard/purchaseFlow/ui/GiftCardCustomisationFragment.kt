/*
 * Builds the gift card customisation page in code: a top row of back button, title and action
 * button, then a shimmer, then a container holding the header image and header animation, then a
 * proceed button. On view creation it keeps or creates a ViewModel holding the card request from
 * its arguments, observes headerData for the view's lifetime, and on a fresh start calls loadPage.
 * loadPage fetches the page once, then sets the header data, the header picture and the proceed
 * button with its click handler. The header picture is the animation when an animation URL is sent
 * and the image otherwise.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import androidx.lifecycle.lifecycleScope
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletPagesApi
import kotlinx.coroutines.launch
import java.io.Serializable

/** The gift card purchase page: a collapsing header image over the card's options. */
class GiftCardCustomisationFragment : Fragment() {

    var appBarLayout: AppBarLayout? = null
    var contentContainer: LinearLayout? = null
    var shimmerView: View? = null
    var headerImageView: ImageView? = null
    /** The header's animation, played in place of its image when the page sends one. */
    var headerAnimationView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView? = null
    var backButton: View? = null
    var headerTitle: android.widget.TextView? = null
    var actionButton: com.zomato.ui.atomiclib.atom.ZButton? = null
    /** The button that takes the card to the cart. */
    var proceedButton: com.zomato.ui.atomiclib.atom.ZButton? = null
    val headerData = androidx.lifecycle.MutableLiveData<com.zomato.ui.lib.data.action.HeaderData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        headerImageView = ImageView(context)
        shimmerView = View(context)
        headerAnimationView = com.zomato.ui.atomiclib.animation.ZLottieAnimationView(context)
        // Both header views sit in the same container; loadPage decides which one receives
        // content.
        contentContainer = LinearLayout(context).apply { addView(headerImageView); addView(headerAnimationView) }
        backButton = View(context)
        headerTitle = android.widget.TextView(context)
        actionButton = com.zomato.ui.atomiclib.atom.ZButton(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(backButton)
                addView(headerTitle)
                addView(actionButton)
            })
            addView(shimmerView)
            addView(contentContainer)
            // proceedButton is assigned here as the view is added, so it stays null until
            // onCreateView runs.
            addView(com.zomato.ui.atomiclib.atom.ZButton(context).also { proceedButton = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model kept on this instance survives view recreation. A missing or mistyped
        // KEY_REQUEST argument leaves the request null, as when the landing page's buy button
        // opens this page without arguments.
        if (viewModel == null) viewModel = ViewModel().apply { setRequestData(arguments?.getSerializable(KEY_REQUEST) as? RequestData) }
        headerData.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 27))
        // Only a fresh start fetches the page; a restore with saved state does not call loadPage.
        if (savedInstanceState == null) loadPage()
    }

    /** Loads the page through the wallet kit's client: its header, picture and proceed button; a failed load leaves it empty. */
    fun loadPage() {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and its results never reach a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            val page = try {
                RetrofitHelper.createService(WalletPagesApi::class.java, "walletkit").giftCardCustomisation().body()?.response
            } catch (e: Exception) {
                null
            } ?: return@launch
            headerData.value = page.header
            val animationUrl = page.image?.animationData?.url
            // An animation URL takes precedence over the image; with neither, the header is left
            // as built.
            if (animationUrl != null) {
                // A header animation that fails to load falls back to its image, or collapses the header.
                @Suppress("UNCHECKED_CAST")
                headerAnimationView?.setFailureListener(com.application.zomato.user.drawer.DrawerResultHandler(1, page.image?.animationData?.fallbackImage, this@GiftCardCustomisationFragment) as com.airbnb.lottie.LottieListener<Throwable>)
                headerAnimationView?.setAnimationFromUrl(animationUrl)
            } else page.image?.let { loadHeaderImage(it) }
            proceedButton?.setButtonData(page.bottomButton)
            proceedButton?.setOnClickListener(PdpGalleryClickListener(15, this@GiftCardCustomisationFragment, page.bottomButton))
        }
    }

    fun loadHeaderImage(data: ImageData) {
        // The shimmer is hidden as soon as an image is handed over, on this image path only.
        shimmerView?.visibility = View.GONE
        AtomicViewUtils.loadImage(headerImageView, data)
    }

    var navigationListener: NavigationListener? = null
    var viewModel: ViewModel? = null

    fun interface NavigationListener {
        fun openFragment(fragment: Fragment, tag: String)
    }

    /** Holds the gift card being customised. */
    class ViewModel {
        private var request: RequestData? = null

        fun setRequestData(data: RequestData?) {
            request = data
        }

        fun getRequestData(): RequestData? = request
    }

    companion object {
        /** The argument holding the card being customised ([RequestData]). */
        const val KEY_REQUEST = "request"
    }

    class RequestData(val cardId: String? = null, val amount: Double? = null, val message: String? = null) : Serializable
}
