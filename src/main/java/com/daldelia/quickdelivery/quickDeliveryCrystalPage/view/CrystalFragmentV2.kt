/*
 * A fragment that shows one quick-delivery order as a toolbar over a timeline list, driven by a
 * fragment-scoped CrystalPageViewModel. onViewCreated builds an adapter whose renderers all share
 * one CrystalPageInteraction, then wires the view model's header, items, shimmer, toolbar shimmer,
 * loading-error, retry and cancel-policy live data to observers before it calls getData. The
 * binding exists only between onCreateView and onDestroyView, and every view accessor goes through
 * it. A toolbar action appears only while a cancel policy is present, and opens the cancel sheet
 * with that policy.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.SnippetViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryVideoPlayerHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView.ZigZagData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView.ZigZagSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * The quick-delivery order page: a toolbar with the order header over a timeline of snippets,
 * with shimmers while it loads and an overlay when it fails.
 */
class CrystalFragmentV2 : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views once they
     * are gone.
     */
    private var binding: QdFragmentCrystalV2Binding? = null
    /**
     * Null until onViewCreated builds it; shouldAdjustLayout counts a null adapter as zero items.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Starts false, so shouldAdjustLayout returns false until something sets this to true.
     */
    var isContentLoaded = false

    /**
     * Throws if called before onCreateView or after onDestroyView, so callers and the properties
     * below must run only while the view exists.
     */
    fun getBinding(): QdFragmentCrystalV2Binding = binding!!

    /**
     * Each of these properties reads the current binding on every access, so it always refers to
     * the current view.
     */
    val toolbar: Toolbar
        get() = getBinding().toolbar
    val shimmerCrystalLayout: ShimmerCrystalLayoutBinding
        get() = getBinding().shimmerCrystalLayout
    val toolbarShimmerView: ShimmerView
        get() = getBinding().toolbarShimmerView
    val shimmerViewBottomSheet: ShimmerView
        get() = getBinding().shimmerCrystalLayout.shimmerViewBottomSheet

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so each call gets the same
     * instance and it survives view recreation. Returns null when the fragment is not added.
     */
    fun getPageViewModel(): CrystalPageViewModel? =
        if (isAdded) ViewModelProvider(this).get(CrystalPageViewModel::class.java) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned, so getBinding already works in
        // onViewCreated.
        val b = CrystalBindingInflater(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single interaction object is shared by every renderer, so clicks from any snippet
        // reach one handler bound to this fragment.
        val interaction = CrystalPageInteraction(this)
        // Each renderer is keyed by the data class it draws; for example, a FaqCardData item gets
        // a FaqCardView.
        adapter = UniversalAdapter(listOf(
            CrystalSnippetViewRenderer(interaction),
            SnippetViewRenderer(CrystalSnippetDataType6::class.java) { CrystalSnippetType6View(it, interaction = interaction) },
            SnippetViewRenderer(FaqCardData::class.java) { FaqCardView(it) },
            SnippetViewRenderer(ZigZagData::class.java) { ZigZagSnippetView(it) },
            SnippetViewRenderer(CartDeliveryInstructionData::class.java) { CartDeliveryInstructionView(it, interaction = interaction) },
            SnippetViewRenderer(ImageTextSnippetDataTypePromiseTime::class.java) { ImageTextSnippetTypePromiseTime(it, listener = interaction) },
            SnippetViewRenderer(CancelOrderTimerData::class.java) { CancelOrderTimerSnippet(it, interaction = interaction) },
            SnippetViewRenderer(TypeHeaderView.TypeHeaderData::class.java) { TypeHeaderView(it).apply { this.interaction = interaction } },
            object : com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer<TimelineType2VH.Data>(TimelineType2VH.Data::class.java) {
                // Builds a FrameLayout that holds an ImageView and hands both, with the
                // interaction, to the holder.
                override fun createViewHolder(parent: ViewGroup) =
                    android.widget.ImageView(parent.context).let { icon -> TimelineType2VH(android.widget.FrameLayout(parent.context).apply { addView(icon) }, icon, interaction) }
                // The cast holds because createViewHolder above is the only source of this
                // renderer's holders; binding sets only the footer.
                override fun bindView(item: TimelineType2VH.Data, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) = (holder as TimelineType2VH).setFooter(item.footer)
            },
        ))
        // The list gets its layout manager and adapter before any observer is registered, so
        // delivered items have somewhere to go.
        getBinding().timelineRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().timelineRecyclerView.adapter = adapter
        // When the fragment is not added, nothing is observed and no data is requested.
        val vm = getPageViewModel() ?: return
        // The loader is created only once per view model, so a recreated view keeps the first
        // loader and its order id.
        if (vm.loader == null) vm.loader = CrystalPageLoader(arguments?.getString(KEY_ORDER_ID))
        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again on the next onViewCreated.
        vm.headerLD.observe(viewLifecycleOwner, Observer(CrystalHeaderObserver(this)))
        // A loaded page takes down the error overlay of an earlier failed load.
        vm.itemsLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 7))
        // A second observer on the same items live data fills the timeline list.
        vm.itemsLD.observe(viewLifecycleOwner, Observer(CrystalListObserver(this)))
        // The shimmer, toolbar shimmer, loading error and retry states each go to their own
        // observer on this fragment.
        vm.shimmerLD.observe(viewLifecycleOwner, Observer(CrystalShimmerObserver(this)))
        vm.toolbarShimmerLD.observe(viewLifecycleOwner, Observer(CrystalToolbarShimmerObserver(this)))
        vm.loadingErrorLD.observe(viewLifecycleOwner, Observer(CrystalLoadingErrorObserver(this)))
        vm.retryLD.observe(viewLifecycleOwner, Observer(CrystalRetryObserver(this)))
        // An order that can be cancelled offers its cancel sheet from the toolbar.
        val cancelAction = CrystalPageActionView(requireContext()).apply {
            // The action starts hidden; the cancel-policy observer below decides whether it is
            // shown.
            setText(R.string.qd_cancel_order)
            visibility = View.GONE
            listener = object : CrystalPageActionView.Listener {
                override fun onActionClicked() = openCancelSheet()
            }
        }
        // The action sits in the toolbar's header pill container.
        getBinding().toolbarLayout.headerPillContainer.addView(cancelAction)
        // The page's top shows the order's map; the delivery background's video sits over it.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(R.id.base_fragment_container, CrystalTopFragmentV2()).commitNow()
        // A zero-sized frame for the delivery video, added to the same container as the top
        // fragment.
        val video = android.widget.FrameLayout(requireContext()).apply { layoutParams = android.widget.FrameLayout.LayoutParams(0, 0) }
        getBinding().baseFragmentContainer.addView(video)
        // The helper is built over the container and the video frame; this fragment keeps no
        // reference to it.
        DeliveryVideoPlayerHelper(DeliveryVideoPlayerHelper.Binding(getBinding().baseFragmentContainer, video))
        // Any non-null policy shows the cancel action, and null hides it again.
        vm.cancelPolicyLD.observe(viewLifecycleOwner) { cancelAction.visibility = if (it != null) View.VISIBLE else View.GONE }
        // Runs on every view creation, after all observers are in place, so the first results
        // reach them.
        vm.getData(false, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the header texts in the toolbar; null changes nothing. */
    fun setHeaderData(header: HeaderData?) {
        // A null header returns early and leaves the toolbar's current texts in place.
        header ?: return
        with(getBinding().toolbarLayout) {
            AtomicViewUtils.setZTextData(headerTitle, header.title)
            AtomicViewUtils.setZTextData(headerSubtitle, header.subtitle)
            AtomicViewUtils.setZTextData(headerSubtitle2, header.subtitle2)
            AtomicViewUtils.setZTextData(headerSubtitle3, header.subtitle3)
        }
    }

    /** Opens the order's cancel sheet with its cancellation policy. */
    fun openCancelSheet() {
        CancelOrderBottomSheet().apply {
            // Passes the view model's current policy; if the fragment is not added, the view model
            // is null and the sheet gets null.
            arguments = Bundle().apply { putSerializable(CancelOrderBottomSheet.KEY_POLICY, getPageViewModel()?.cancelPolicyLD?.value) }
        }.show(childFragmentManager, "CancelOrderBottomSheet")
    }

    /** LIGHT asks for dark status-bar icons, DARK for light ones. */
    @Suppress("DEPRECATION")
    fun setStatusBarTheme(theme: CurrentStatusBar) {
        // Without an activity or window, the theme is left unchanged.
        val decor = activity?.window?.decorView ?: return
        // Only the light-status-bar bit changes and other flags are kept; for example, flags 0
        // with LIGHT become 0x2000.
        decor.systemUiVisibility = if (theme == CurrentStatusBar.LIGHT) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Every theme other than LIGHT clears that single bit.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** The timeline is brought to its start once the page has loaded and shows items. */
    fun shouldAdjustLayout(): Boolean =
        isContentLoaded && (adapter?.itemCount ?: 0) > 0 && getBinding().timelineContainer.visibility == View.VISIBLE

    /** Scrolls the timeline to [position]. */
    fun adjustLayout(position: Int) {
        // Jumps to the position without animation.
        getBinding().timelineRecyclerView.scrollToPosition(position)
    }

    companion object {
        /** The argument naming the order shown (the latest order when absent). */
        const val KEY_ORDER_ID = "order_id"
    }
}
