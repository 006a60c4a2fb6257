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
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * The quick-delivery order page: a toolbar with the order header over a timeline of snippets,
 * with shimmers while it loads and an overlay when it fails.
 */
class CrystalFragmentV2 : Fragment() {

    private var binding: QdFragmentCrystalV2Binding? = null
    var adapter: UniversalAdapter? = null
    var isContentLoaded = false

    fun getBinding(): QdFragmentCrystalV2Binding = binding!!

    val toolbar: Toolbar
        get() = getBinding().toolbar
    val shimmerCrystalLayout: ShimmerCrystalLayoutBinding
        get() = getBinding().shimmerCrystalLayout
    val toolbarShimmerView: ShimmerView
        get() = getBinding().toolbarShimmerView
    val shimmerViewBottomSheet: ShimmerView
        get() = getBinding().shimmerCrystalLayout.shimmerViewBottomSheet

    fun getPageViewModel(): CrystalPageViewModel? =
        if (isAdded) ViewModelProvider(this).get(CrystalPageViewModel::class.java) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CrystalBindingInflater(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UniversalAdapter(emptyList())
        getBinding().timelineRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().timelineRecyclerView.adapter = adapter
        val vm = getPageViewModel() ?: return
        vm.headerLD.observe(viewLifecycleOwner, Observer(CrystalHeaderObserver(this)))
        vm.itemsLD.observe(viewLifecycleOwner, Observer(CrystalListObserver(this)))
        vm.shimmerLD.observe(viewLifecycleOwner, Observer(CrystalShimmerObserver(this)))
        vm.toolbarShimmerLD.observe(viewLifecycleOwner, Observer(CrystalToolbarShimmerObserver(this)))
        vm.loadingErrorLD.observe(viewLifecycleOwner, Observer(CrystalLoadingErrorObserver(this)))
        vm.retryLD.observe(viewLifecycleOwner, Observer(CrystalRetryObserver(this)))
        vm.getData(false, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the header texts in the toolbar; null changes nothing. */
    fun setHeaderData(header: HeaderData?) {
        header ?: return
        with(getBinding().toolbarLayout) {
            AtomicViewUtils.setZTextData(headerTitle, header.title)
            AtomicViewUtils.setZTextData(headerSubtitle, header.subtitle)
            AtomicViewUtils.setZTextData(headerSubtitle2, header.subtitle2)
            AtomicViewUtils.setZTextData(headerSubtitle3, header.subtitle3)
        }
    }

    /** LIGHT asks for dark status-bar icons, DARK for light ones. */
    @Suppress("DEPRECATION")
    fun setStatusBarTheme(theme: CurrentStatusBar) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = if (theme == CurrentStatusBar.LIGHT) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** The timeline is brought to its start once the page has loaded and shows items. */
    fun shouldAdjustLayout(): Boolean =
        isContentLoaded && (adapter?.itemCount ?: 0) > 0 && getBinding().timelineContainer.visibility == View.VISIBLE

    /** Scrolls the timeline to [position]. */
    fun adjustLayout(position: Int) {
        getBinding().timelineRecyclerView.scrollToPosition(position)
    }
}
